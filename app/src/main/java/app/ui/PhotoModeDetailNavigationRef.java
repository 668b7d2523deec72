/*
 * Read-only Kotlin property reference for
 * HolderEventSource.requestNavigationToPhotoModeDetailPageEvent. get casts its argument, so a
 * receiver of any other type throws ClassCastException, and it reads the field without calling a
 * getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoModeDetailNavigationRef extends PropertyReference1Impl {
    public static final PhotoModeDetailNavigationRef INSTANCE = new PhotoModeDetailNavigationRef();

    @Override
    public final Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).requestNavigationToPhotoModeDetailPageEvent;
    }

    public PhotoModeDetailNavigationRef() {
        super(HolderEventSource.class, "requestNavigationToPhotoModeDetailPageEvent", "getRequestNavigationToPhotoModeDetailPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
