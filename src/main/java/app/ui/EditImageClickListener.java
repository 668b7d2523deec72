/*
 * Opens the host app's emote editor for the media item currently selected in the preview dialog.
 * It builds edit parameters from the dialog's PreviewParams, falling back to a count of 1 and
 * ImageParams.DEFAULT. A model that was edited before reopens in PRE_EDIT mode with its saved
 * finish params and an EmoteEditCallback. An unedited one opens from its URI with a
 * PreviewReplaceCallback. Both callbacks write the result back to the dialog's selected model.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EditImageClickListener implements View.OnClickListener {
    public final PreviewImageDialogFragment fragment;

    public EditImageClickListener(PreviewImageDialogFragment previewImageDialogFragment) {
        this.fragment = previewImageDialogFragment;

    }

    @Override
    public void onClick(View view) {
        final PreviewImageDialogFragment previewImageDialogFragment = this.fragment;
        LiveSubMediaModel liveSubMediaModel = previewImageDialogFragment.selectedModel;
        // Nothing happens without a selected model or, just below, without a fragment manager to
        // show the editor in.
        if (liveSubMediaModel != null) {
            FragmentManager fragmentManager = previewImageDialogFragment.getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            Uri parseUriOrFile = UriParserKt.parseUriOrFile(liveSubMediaModel.getFileLocalUriPath());
            // A fresh map is filled, so the caller's logInfo is not changed by the added entrance
            // key.
            HashMap linkedHashMap = new LinkedHashMap();
            PreviewParams previewParams = this.fragment.params;
            Map<String, Object> logInfo;
            if (previewParams == null || (logInfo = previewParams.logInfo) == null) {
                logInfo = new LinkedHashMap<>();
            }
            linkedHashMap.putAll(logInfo);
            // Put after putAll, so an entrance value already in logInfo is replaced by album.
            linkedHashMap.put("entrance", "album");
            EmoteEditParams emoteEditParams = null;
            // The saved finish params are set by EmoteEditCallback and PreviewReplaceCallback, so
            // a second edit of the same item takes this branch and starts from the earlier result.
            if (liveSubMediaModel.getEmoteEditFinishParams() != null) {
                CenterTransform centerTransform = CenterTransform.XY_SCALE_TO_CENTER;
                EmoteEditType emoteEditType = EmoteEditType.PRE_EDIT;
                PreviewParams previewParams2 = this.fragment.params;
                int i = previewParams2 == null ? 1 : previewParams2.count;
                ImageParams imageParams;
                if (previewParams2 == null || (imageParams = previewParams2.imageParams) == null) {
                    imageParams = ImageParams.DEFAULT;
                }
                LastFinishParams emoteEditFinishParams = liveSubMediaModel.getEmoteEditFinishParams();
                EmoteEditCallback callback = new EmoteEditCallback(previewImageDialogFragment, liveSubMediaModel);
                // Unlike the URI branch, this passes the stored finish params and scales the image
                // to center rather than moving it.
                emoteEditParams = new EmoteEditParams(fragmentManager, centerTransform, emoteEditType, i, linkedHashMap, imageParams, false, null, parseUriOrFile, emoteEditFinishParams, callback, 704);
            } else {
                CenterTransform centerTransform = CenterTransform.XY_MOVE_TO_CENTER;
                EmoteEditType emoteEditType = EmoteEditType.URI;
                PreviewParams previewParams3 = previewImageDialogFragment.params;
                int i = previewParams3 == null ? 1 : previewParams3.count;
                ImageParams imageParams;
                if (previewParams3 == null || (imageParams = previewParams3.imageParams) == null) {
                    imageParams = ImageParams.DEFAULT;
                }
                PreviewReplaceCallback previewReplaceCallback = new PreviewReplaceCallback(previewImageDialogFragment, liveSubMediaModel);
                // No finish params exist yet, so null is passed in their place.
                emoteEditParams = new EmoteEditParams(fragmentManager, centerTransform, emoteEditType, i, linkedHashMap, imageParams, false, null, parseUriOrFile, null, previewReplaceCallback, 1728);
            }
            ((IHostSubscription) ServiceLocator.getService(IHostSubscription.class)).openEmoteEditor(emoteEditParams);
        }
    }
}
