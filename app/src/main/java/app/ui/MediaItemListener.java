/*
 * Callback contract for a media list: a tap on an item with its anchor view, a selection, and
 * scroll deltas.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface MediaItemListener {
    void onMediaClick(TikTokMediaModel model, View anchor);
    void onMediaSelected(TikTokMediaModel model);
    void onScrolled(int dx, int dy);
}
