/*
 * Reads the builder's context on each invoke and casts it to AnchorContext to get its anchor list;
 * a null context throws NullPointerException and any other type throws ClassCastException.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the list of anchors from context.
 */
public final class ManagerStateSupplier extends Lambda implements Function0<List<? extends AnchorItem>> {

    public final AnchorEventBuilder manager;

    public ManagerStateSupplier(AnchorEventBuilder manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public List<? extends AnchorItem> invoke() {
        return ((AnchorContext) this.manager.context).getAnchorList();
    }
}
