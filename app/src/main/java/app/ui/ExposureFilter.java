/*
 * Decides whether a video item's prompt is shown; the flag tells which button is asking.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface ExposureFilter {
    boolean shouldExpose(VideoItemParams params, boolean isNowHere);
}
