/*
 * Stateless singleton provider pairing an empty host from the shared component center with no
 * config, since getConfig always returns null.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class EmptySlotProvider implements SlotAssemProvider {

    public static final EmptySlotProvider INSTANCE = new EmptySlotProvider();

    @Override
    public AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        return SearchComponentCenterHolder.getInstance().createEmptyHost();
    }

    @Override
    public MarkerInterfaceA getConfig() {
        return null;
    }
}
