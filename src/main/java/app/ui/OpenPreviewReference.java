/*
 * Builds a three-argument callback bound to one IAlbumUpdateGuideViewModel. Its base constructor
 * is given arity 3 and the openPreview name with a JVM descriptor for View, Activity and
 * SessionInfo.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;

public final class OpenPreviewReference extends FunctionReferenceBase implements ThreeArgCallback {

    public OpenPreviewReference(IAlbumUpdateGuideViewModel iAlbumUpdateGuideViewModel) {
        super(3, iAlbumUpdateGuideViewModel, IAlbumUpdateGuideViewModel.class,
                "openPreview", "openPreview(" +
                "Landroid/view/View;" +
                "Landroid/app/Activity;" +
                "Lcom/ss/android/ugc/aweme/im/chatroom/api/model/SessionInfo;" +
                ")V",
                0);
    }

    /**
     * observeView is never read. The activity and sessionInfo arguments are cast and passed to
     * showGuideForSession on the bound receiver, and then Unit is returned.
     */
    @Override
    public final Object invoke(Object observeView, Object activity, Object sessionInfo) {
        ((IAlbumUpdateGuideViewModel) receiver).showGuideForSession((Activity) activity,
                (SessionInfo) sessionInfo);
        return Unit.INSTANCE;
    }
}
