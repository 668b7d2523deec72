/*
 * Singleton read-only Kotlin property reference for the state of an ECPhotoSearchBubbleState; get
 * casts its receiver, so any other type throws ClassCastException, and returns getState's result.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BubbleStateProperty extends PropertyReference1Impl {
    public static final BubbleStateProperty INSTANCE = new BubbleStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((ECPhotoSearchBubbleState) obj).getState();
    }

    public BubbleStateProperty() {
        super(ECPhotoSearchBubbleState.class, "state", "getState()Lcom/ss/android/ugc/aweme/ecommerce/search/vision/guide/BubbleState;", 0);
    }
}
