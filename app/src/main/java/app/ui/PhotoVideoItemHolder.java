/*
 * Mutable holder for one video item params reference, null until set.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PhotoVideoItemHolder {
    public VideoItemParams params;
}
