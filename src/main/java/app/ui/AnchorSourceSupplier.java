/*
 * Defers reading the builder's anchor source until invoke, so each call returns the value current
 * at that moment, which may be null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the anchor source from the event builder.
 */
public final class AnchorSourceSupplier extends Lambda implements Function0<String> {

    public final AnchorEventBuilder manager;

    public AnchorSourceSupplier(AnchorEventBuilder manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public String invoke() {
        return this.manager.getAnchorSource();
    }
}
