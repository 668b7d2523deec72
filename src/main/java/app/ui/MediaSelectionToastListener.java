/*
 * Handles the result of a boolean prompt about a mixed video and image selection. When accepted,
 * it either shows a warning toast or forwards the media list to the controller's callback; when
 * declined, it forwards the list directly.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class MediaSelectionToastListener
    implements BooleanCallback4 {

    public MediaSelectionToastListener(VideoImageMixedController controller, View anchor, ArrayList<TikTokMediaModel> list) {
        this.controller = controller;
        this.anchorView = anchor;
        this.mediaList = list;
    }

    @Override
    public final void onResult(boolean accepted) {
        if (accepted) {
            // More than one selected item, or the controller's limit flag, blocks the change. For
            // example, two selected items show the ydr toast and the callback is skipped.
            if (controller.selectedMedia.size() > 1 || controller.mediaLimitReached) {
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.messageRes(R.string.ydr);
                creativeToastBuilder.isTuxToastLegacy(true);
                // Both warning toasts are built as legacy Tux toasts and shown on the same anchor
                // with the same 3047 value.
                ToastHelper.showToast(anchorView, 3047, creativeToastBuilder);
            } else if (!FeatureFlags.isEnabled()) {
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.messageRes(R.string.ydt);
                creativeToastBuilder.isTuxToastLegacy(true);
                ToastHelper.showToast(anchorView, 3047, creativeToastBuilder);
            } else {
                MediaChangeListener changeListener = controller.callback;
                // The callback is optional; without one the accepted change is dropped with no
                // feedback.
                if (changeListener != null) {
                    changeListener.onMediaListChanged(mediaList, true);
                }
            }
        } else {
            MediaChangeListener changeListener = controller.callback;
            // The declined path forwards the same list with the same true flag as the accepted
            // path.
            if (changeListener != null) {
                changeListener.onMediaListChanged(mediaList, true);
            }
        }
    }

    public final ArrayList<TikTokMediaModel> mediaList;
    public final View anchorView;
    public final VideoImageMixedController controller;
}
