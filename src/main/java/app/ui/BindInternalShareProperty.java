/*
 * Singleton _18oh subclass for PanelState6's bindInternalShare; get casts the receiver to
 * PanelState6 and returns the field directly rather than calling the named getter.
 */
package app.ui;

import X._18oh;

public final class BindInternalShareProperty extends _18oh {
    public static final BindInternalShareProperty INSTANCE = new BindInternalShareProperty();

    public BindInternalShareProperty() {
        super(PanelState6.class, "bindInternalShare", "getBindInternalShare()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PanelState6) receiver).bindInternalShare;
    }
}
