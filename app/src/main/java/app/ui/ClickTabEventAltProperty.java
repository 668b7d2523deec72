/*
 * Kotlin read-only property reference to the clickTabEvent field of PoiMapDetailNavTabState,
 * shared as INSTANCE; get casts the receiver and reads that field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickTabEventAltProperty extends PropertyReference1Impl {
    public static final ClickTabEventAltProperty INSTANCE = new ClickTabEventAltProperty();

    public ClickTabEventAltProperty() {
        super(PoiMapDetailNavTabState.class, "clickTabEvent", "getClickTabEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailNavTabState)o).clickTabEvent;
    }
}
