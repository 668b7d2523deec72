/*
 * Binds one IAlbumUpdateGuideViewModel as a three-argument callback, described to the base class
 * as its openPreview method taking a View, an Activity and a SessionInfo.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;

public final class OpenPreviewAction extends FunctionReferenceBase implements ThreeArgCallback {
    public OpenPreviewAction(IAlbumUpdateGuideViewModel iAlbumUpdateGuideViewModel) {
        super(3, iAlbumUpdateGuideViewModel, IAlbumUpdateGuideViewModel.class, "openPreview", "openPreview(Landroid/view/View;Landroid/app/Activity;Lcom/ss/android/ugc/aweme/im/chatroom/api/model/SessionInfo;)V", 0);
    }

    /**
     * The first argument is ignored. The second and third are cast to Activity and SessionInfo for
     * showGuideForSession, so arguments of other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((IAlbumUpdateGuideViewModel) this.receiver).showGuideForSession((Activity) obj2, (SessionInfo) obj3);
        return Unit.INSTANCE;
    }
}
