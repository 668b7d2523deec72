/*
 * Same reference as ClickTabEventAltProperty, to PoiMapDetailNavTabState.clickTabEvent; get casts
 * its argument, so any receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickTabEventProperty extends PropertyReference1Impl {
    public static final ClickTabEventProperty INSTANCE = new ClickTabEventProperty();

    public ClickTabEventProperty() {
        super(PoiMapDetailNavTabState.class, "clickTabEvent", "getClickTabEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailNavTabState)o).clickTabEvent;
    }
}
