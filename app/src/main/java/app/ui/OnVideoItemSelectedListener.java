/*
 * Single-method callback that receives the VideoItemParams of a selected video item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface OnVideoItemSelectedListener {
    void onVideoItemSelected(VideoItemParams params);
}
