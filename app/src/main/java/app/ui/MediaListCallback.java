/*
 * Callback that is handed a list of media models in a single call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public interface MediaListCallback {
    void onMediaListReady(List<TikTokMediaModel> list);
}
