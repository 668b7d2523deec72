/*
 * Kotlin property reference to ChooseMediaState's notifyRefreshLivePhotoState getter. The shared
 * INSTANCE lets callers select that MediaState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaState notifyRefreshLivePhotoState
public final class NotifyRefreshLivePhotoStateProperty extends PropertyReference1Impl {
    public static final NotifyRefreshLivePhotoStateProperty INSTANCE = new NotifyRefreshLivePhotoStateProperty();

    public NotifyRefreshLivePhotoStateProperty() {
        super(ChooseMediaState.class, "notifyRefreshLivePhotoState",
                "getNotifyRefreshLivePhotoState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;",
                0);
    }

    /**
     * Unchecked cast, so passing anything but a ChooseMediaState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getNotifyRefreshLivePhotoState();
    }
}
