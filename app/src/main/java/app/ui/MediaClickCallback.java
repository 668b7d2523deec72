/*
 * Callback that receives a clicked media item along with the view that was tapped.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface MediaClickCallback {
    void onMediaClick(View view, TikTokMediaModel tikTokMediaModel);
}
