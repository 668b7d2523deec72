/*
 * Read-only Kotlin property reference to the downloadingStatus field of
 * VideoMixEditingMaterialStates, exposed through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DownloadingStatusProperty extends PropertyReference1Impl {
    public static final DownloadingStatusProperty INSTANCE = new DownloadingStatusProperty();

    public DownloadingStatusProperty() {
        // The descriptor types the getter's result as a DownloadingStatus value.
        super(VideoMixEditingMaterialStates.class, "downloadingStatus", "getDownloadingStatus()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/DownloadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).downloadingStatus;
    }
}
