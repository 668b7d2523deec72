/*
 * Handles a tap on a media cell of the host fragment. It may refuse the tap with a toast, then
 * validates the model and routes it to preview or selection through the fragment's
 * MediaPreviewHandler. Each refusal returns at once, so later checks only see items that passed
 * the earlier ones.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChooseMediaClickListener implements MediaClickCallback {
    public final AlbumPanelFragment host;

    @Override
    public final void onMediaClick(View view, TikTokMediaModel tikTokMediaModel) {
        ChooseAllFragment chooseAllFragment = this.host;
        // A null model does nothing.
        if (tikTokMediaModel == null) {
            chooseAllFragment.getClass();
            return;
        }
        // Unselected items in choose-scene mode may be blocked before anything else
        if (MvTemplateUtils.isChooseSceneMode(chooseAllFragment.viewModel.params.chooseSceneMode) && tikTokMediaModel.selectIndex <= -1) {
            // A true result from checkSelectable blocks the tap and shows the fragment's own toast
            // message.
            if (chooseAllFragment.adapter.checkSelectable(tikTokMediaModel)) {
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.message(chooseAllFragment.getToastMessage());
                creativeToastBuilder.isTuxToastLegacy(true);
                ToastHelper.showToastOnView(view, 3014, creativeToastBuilder);
                return;
            }
            int i = chooseAllFragment.shootWayId;
            // A shoot-way id of 2 refuses the tap with the same message and toast id that
            // AiCreateLimitRule uses. It also tracks an album_toast_show event with album_panel as
            // the entry point.
            if (i != -1 && i == 2) {
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.messageRes(R.string.trv);
                ToastHelper.showToastOnView(view, 6014, creativeToastBuilder);
                EventParams params = new EventParams();
                params.putString("toast_type", "inappropriate_content");
                params.putString("enter_from", "album_panel");
                params.putString("shoot_way", chooseAllFragment.shootWay);
                params.putString("creation_id", chooseAllFragment.creationId);
                EventTracker.trackEventAll("album_toast_show", params.map);
                return;
            }
        }
        boolean z = MediaValidator.isValid(tikTokMediaModel, false);
        // Without a context, the tap is dropped whether the model is valid or not.
        if (ContextUtils.getContext(chooseAllFragment) != null) {
            // An invalid model gets an error toast and is never previewed or selected.
            if (!z) {
                Context context = ContextUtils.getContext(chooseAllFragment);
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.messageRes(R.string.mmx);
                creativeToastBuilder.isTuxToastLegacy(true);
                ToastHelper.showToast(context, 3047, creativeToastBuilder);
                return;
            }
            // When the handler is not available, the tap is dropped silently; otherwise the
            // adapter's previewOnClick flag chooses between preview, which also receives the view,
            // and direct selection.
            if (chooseAllFragment.mediaClickHandler.isAvailable()) {
                if (chooseAllFragment.adapter.previewOnClick) {
                    MediaPreviewHandler mediaPreviewHandler = chooseAllFragment.mediaClickHandler;
                    if (mediaPreviewHandler != null) {
                        mediaPreviewHandler.onPreviewClick(tikTokMediaModel, view);
                    }
                } else {
                    MediaPreviewHandler mediaPreviewHandler = chooseAllFragment.mediaClickHandler;
                    if (mediaPreviewHandler != null) {
                        mediaPreviewHandler.onSelectClick(tikTokMediaModel);
                    }
                }
            }
        }
    }

    public ChooseMediaClickListener(AlbumPanelFragment albumPanelFragment) {
        this.host = albumPanelFragment;
    }
}
