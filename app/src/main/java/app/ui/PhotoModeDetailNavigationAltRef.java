/*
 * Read-only Kotlin property reference whose get returns the
 * requestNavigationToPhotoModeDetailPageEvent field of a HolderEventSource. It reads the same
 * field, with the same name and signature, as PhotoModeDetailNavigationRef.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoModeDetailNavigationAltRef extends PropertyReference1Impl {
    public static final PhotoModeDetailNavigationAltRef INSTANCE = new PhotoModeDetailNavigationAltRef();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).requestNavigationToPhotoModeDetailPageEvent;
    }

    public PhotoModeDetailNavigationAltRef() {
        super(HolderEventSource.class, "requestNavigationToPhotoModeDetailPageEvent", "getRequestNavigationToPhotoModeDetailPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
