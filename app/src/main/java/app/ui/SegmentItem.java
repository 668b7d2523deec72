/*
 * Pairs a video segment with the integer that the adapter reports as its stable item id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

public final class SegmentItem {
    public final int stableId;
    public VideoSegment segment;

    public SegmentItem(int id, VideoSegment segment) {
        this.stableId = id;
        this.segment = segment;
    }
}
