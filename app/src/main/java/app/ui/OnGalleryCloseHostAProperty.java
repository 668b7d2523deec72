/*
 * Singleton property reference that reads onGalleryClose from a TakoImageCreateFragmentState
 * through its getter. get casts its argument, so any other receiver type throws
 * ClassCastException. The constructor records the owner class, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnGalleryCloseHostAProperty extends PropertyReference1Impl {
    public static final OnGalleryCloseHostAProperty INSTANCE = new OnGalleryCloseHostAProperty();

    @Override
    public final Object get(Object takoImageCreateFragmentState) {
        return ((TakoImageCreateFragmentState)takoImageCreateFragmentState).getOnGalleryClose();
    }

    public OnGalleryCloseHostAProperty() {
        super(TakoImageCreateFragmentState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
