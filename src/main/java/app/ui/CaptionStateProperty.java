/*
 * Singleton Kotlin property reference to CaptionHolder's captionState; get casts the receiver to
 * CaptionHolder and reads the field directly, so any other receiver type fails with
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CaptionStateProperty extends PropertyReference1Impl {
    public static final CaptionStateProperty INSTANCE = new CaptionStateProperty();

    public CaptionStateProperty() {
        super(CaptionHolder.class, "captionState", "getCaptionState()Lcom/ss/android/ugc/aweme/aicaption/AICaptionState;", 0);
    }

    @Override
    public Object get(Object receiver) {
        CaptionHolder captionHolder = (CaptionHolder) receiver;
        return captionHolder.captionState;
    }
}
