package app.ui;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import java.util.Collections;
import org.junit.Test;

public class CollageTracksTest {
    private static NLETrack track(TrackType type, boolean enable, boolean collage) {
        NLETrack track = new NLETrack();
        track.setTrackType(type);
        track.setEnable(enable);
        if (collage) {
            track.setExtra("collage_index", "0");
        }
        return track;
    }

    @Test
    public void keepsOnlyEnabledVideoTracksWithACollageIndex() {
        NLEModel model = new NLEModel();
        NLETrack collage = track(TrackType.VIDEO, true, true);
        model.addTrack(collage);
        model.addTrack(track(TrackType.VIDEO, false, true));
        model.addTrack(track(TrackType.AUDIO, true, true));
        model.addTrack(track(TrackType.VIDEO, true, false));
        assertEquals(Collections.singletonList(collage), CollageTracks.getCollageTracks(model));
    }
}
