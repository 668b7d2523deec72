/*
 * Property accessor for clickVideoToPurchaseEvent on SeriesDetailState. The constructor passes the
 * owner class, the property name and the getter signature to _18oh. get casts its argument and
 * returns the field, so a non-SeriesDetailState argument throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class ClickVideoToPurchaseEventProperty extends _18oh {
    public static final ClickVideoToPurchaseEventProperty INSTANCE = new ClickVideoToPurchaseEventProperty();

    public ClickVideoToPurchaseEventProperty() {
        super(SeriesDetailState.class, "clickVideoToPurchaseEvent", "getClickVideoToPurchaseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).clickVideoToPurchaseEvent;
    }
}
