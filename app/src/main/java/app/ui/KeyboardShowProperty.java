/*
 * Singleton Kotlin property reference for CCDCAddCardState's keyboardShow, whose getter returns a
 * boxed Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class KeyboardShowProperty extends PropertyReference1Impl {
    public static final KeyboardShowProperty INSTANCE = new KeyboardShowProperty();

    public KeyboardShowProperty() {
        super(CCDCAddCardState.class, "keyboardShow", "getKeyboardShow()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object ccdcAddCardState) {
        // The boxed Boolean is returned without unboxing, so no conversion happens here.
        return ((CCDCAddCardState) ccdcAddCardState).getKeyboardShow();
    }
}
