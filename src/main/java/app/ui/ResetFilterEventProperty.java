/*
 * Property reference to the resetFilterEvent field of PoiMapDetailFilterState, an AssemEvent by
 * its getter signature; get returns the field from the cast receiver.
 */
package app.ui;

public final class ResetFilterEventProperty extends PropertyReference {
    public static final ResetFilterEventProperty INSTANCE = new ResetFilterEventProperty();

    public ResetFilterEventProperty() {
        super(PoiMapDetailFilterState.class, "resetFilterEvent", "getResetFilterEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailFilterState)o).resetFilterEvent;
    }
}
