/*
 * Callback that receives a clicked media model together with its position and view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface MediaClickListener2 {
    void onMediaClick(int i, View view, TikTokMediaModel tikTokMediaModel);
}
