/*
 * TrackConfig with no extra segment layer (null) and the TrackShowType.NORMAL display type.
 */
package app.ui;

import com.ss.ugc.android.editor.track.TrackShowType;

public final class DefaultTrackConfig implements TrackConfig {
    @Override
    public final SegmentViewState getExtraLayer() {
        return null;
    }

    @Override
    public final TrackShowType getShowType() {
        return TrackShowType.NORMAL;
    }
}
