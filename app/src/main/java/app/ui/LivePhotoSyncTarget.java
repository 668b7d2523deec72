/*
 * Single-method callback that hands a picked TikTokMediaModel to its implementer.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface LivePhotoSyncTarget {
    void onMediaPicked(TikTokMediaModel tikTokMediaModel);
}
