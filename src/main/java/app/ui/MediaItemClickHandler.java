/*
 * Click handler for album media items that runs a chain of guards before handing the item to the
 * fragment's choose callback. A failing guard shows a toast or defers to the interceptor, and then
 * stops. The order is: mode limit and content check, then interceptor, then playability, then
 * single versus multi selection. All state is read from the AlbumFragment given at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MediaItemClickHandler implements MediaClickCallback {
    public final AlbumFragment fragment;

    @Override // X.MediaClickCallback
    public final void onMediaClick(View view, TikTokMediaModel tikTokMediaModel) {
        AlbumFragment albumFragment = this.fragment;
        // A click without a model does nothing.
        if (tikTokMediaModel == null) {
            return;
        }
        // Applies only in this scene mode and only to items not yet selected; an item whose
        // selectIndex is 0 or more skips the limit and content checks.
        if (MvTemplateUtils.is40ProWorks(albumFragment.sceneHolder.config.chooseSceneMode) && tikTokMediaModel.selectIndex <= -1) {
            if (albumFragment.itemProvider.isLimitReached(tikTokMediaModel)) {
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.message(albumFragment.getToastMessage());
                creativeToastBuilder.isTuxToastLegacy(true);
                ToastHelper.showViewToast(view, 3014, creativeToastBuilder);
                return;
            }
            int contentCheckStatus = albumFragment.contentCheckStatus;
            // Only status 2 blocks the click; it also logs an album_toast_show event carrying the
            // panel, shoot way and creation id.
            if (contentCheckStatus != -1 && contentCheckStatus == 2) {
                CreativeToastBuilder creativeToastBuilder2 = new CreativeToastBuilder();
                creativeToastBuilder2.messageRes(R.string.trv);
                ToastHelper.showViewToast(view, 6014, creativeToastBuilder2);
                EventParams eventParams = new EventParams();
                eventParams.putString("toast_type", "inappropriate_content");
                eventParams.putString("enter_from", "album_panel");
                eventParams.putString("shoot_way", albumFragment.shootWay);
                eventParams.putString("creation_id", albumFragment.creationId);
                EventsTracker.trackEventAll("album_toast_show", eventParams.params);
                return;
            }
        }
        MediaChooseInterceptor interceptor = albumFragment.interceptor;
        // When an interceptor is present and rejects the item, shouldIntercept is called with the
        // activity, its boolean result is ignored, and the click ends.
        if (interceptor != null && !interceptor.isSelectable(tikTokMediaModel)) {
            albumFragment.interceptor.shouldIntercept(albumFragment.requireActivity(), tikTokMediaModel);
            return;
        }
        boolean isPlayable = MediaPlayabilityCache.isPlayable(tikTokMediaModel, false);
        // Without a scene context nothing further happens, not even the unplayable toast.
        if (SceneContextKt.getSceneContext(albumFragment) != null) {
            if (!isPlayable) {
                Context sceneContext = SceneContextKt.getSceneContext(albumFragment);
                CreativeToastBuilder creativeToastBuilder3 = new CreativeToastBuilder();
                creativeToastBuilder3.messageRes(R.string.mmx);
                creativeToastBuilder3.isTuxToastLegacy(true);
                ToastHelper.showContextToast(sceneContext, 3047, creativeToastBuilder3);
                return;
            }
            // canChoose gates both paths: multi-select passes the clicked view along, while single
            // select reports the item directly.
            if (albumFragment.chooseCallback.canChoose()) {
                if (albumFragment.itemProvider.multiSelect) {
                    ChoosePhotoCallback choosePhotoCallback = albumFragment.chooseCallback;
                    if (choosePhotoCallback != null) {
                        choosePhotoCallback.onMediaClickWithView(tikTokMediaModel, view);
                    }
                } else {
                    ChoosePhotoCallback choosePhotoCallback2 = albumFragment.chooseCallback;
                    if (choosePhotoCallback2 != null) {
                        choosePhotoCallback2.onMediaSelected(tikTokMediaModel);
                    }
                }
            }
        }
    }

    public MediaItemClickHandler(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }
}
