/*
 * Reports whether the anchor segment counts as line style. This is true only when the track has a
 * listener, that listener can edit, and the segment's style is LINE.
 */
package app.ui;

public final class LineStyleChecker implements AnimationCallback {

    public final SlotListHolder anchorTrack;
    public final SegmentItem anchorItem;

    public LineStyleChecker(SlotListHolder anchorIndex, SegmentItem moveIndex) {
        super();
        anchorTrack = anchorIndex;
        anchorItem = moveIndex;
    }

    @Override
    public boolean isLineStyle() {
        TrackEditCallback trackListener = this.anchorTrack.trackListener;
        return !(trackListener == null || !trackListener.canEdit()) && this.anchorItem.getStyle() == SegmentType.LINE;
    }
}
