/*
 * Receives either an error or the list of selected media models with a flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public interface MediaSelectCallback {
    void onError(Throwable error);

    void onMediaSelected(List<TikTokMediaModel> list, boolean z);
}
