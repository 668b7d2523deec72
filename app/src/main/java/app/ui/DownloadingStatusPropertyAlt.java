/*
 * Second reference built with the same owner, name and descriptor as DownloadingStatusProperty, so
 * both read the same downloadingStatus field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DownloadingStatusPropertyAlt extends PropertyReference1Impl {
    public static final DownloadingStatusPropertyAlt INSTANCE = new DownloadingStatusPropertyAlt();

    public DownloadingStatusPropertyAlt() {
        super(VideoMixEditingMaterialStates.class, "downloadingStatus", "getDownloadingStatus()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/DownloadingStatus;", 0);
    }

    /**
     * Throws ClassCastException if given anything other than VideoMixEditingMaterialStates.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).downloadingStatus;
    }
}
