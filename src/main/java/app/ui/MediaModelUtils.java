/*
 * Decides whether a media model has no usable content. Null counts as empty, and a model
 * MediaCountUtils counts is never empty; otherwise both the path and the thumbnail must be empty.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaModelUtils {
    public static final boolean isEmptyMedia(TikTokMediaModel mediaModel) {
        if (mediaModel == null) {
            return true;
        }
        if (MediaCountUtils.isCounted(mediaModel)) {
            return false;
        }
        return TextUtils.isEmpty(mediaModel.getPath()) && TextUtils.isEmpty(mediaModel.thumbnail);
    }
}
