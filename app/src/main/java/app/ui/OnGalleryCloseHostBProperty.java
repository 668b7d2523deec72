/*
 * Singleton property reference that reads onGalleryClose from a TakoRecordFragmentState through
 * its getter. Any other receiver type makes get throw ClassCastException. The constructor records
 * the owner class, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnGalleryCloseHostBProperty extends PropertyReference1Impl {
    public static final OnGalleryCloseHostBProperty INSTANCE = new OnGalleryCloseHostBProperty();

    @Override
    public final Object get(Object takoRecordFragmentState) {
        return ((TakoRecordFragmentState)takoRecordFragmentState).getOnGalleryClose();
    }

    public OnGalleryCloseHostBProperty() {
        super(TakoRecordFragmentState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
