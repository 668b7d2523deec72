/*
 * Progress callback for controller-based music. It receives a position and a float, shows the
 * position on the count_down child's VolumeTapsView, and stops the music once the limit is
 * reached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater extends LambdaBase implements Function2 {
    public final int limitMs;
    public final CountdownScene scene;

    public ProgressUpdater(int limit, CountdownScene c) {
        super(2);
        this.limitMs = limit;
        this.scene = c;
    }

    // Mirrors playback progress on the countdown view until the limit is reached, then stops the music.
    @Override
    public final Object invoke(Object num, Object f) {
        int intValue = ((Number) num).intValue();
        ((Number) f).floatValue();
        // With limitMs 5000, a position of 4999 updates the view, while 5000 or more stops the
        // music and clears isPlaying so onResume will not resume it.
        if (intValue < this.limitMs) {
            // The child is found by the tag CountdownScene used when it added it; if there is no
            // such child, the update is dropped.
            LabelLayoutHolder labelLayoutHolder = (LabelLayoutHolder) this.scene.findSceneByTag("count_down");
            if (labelLayoutHolder != null) {
                VolumeTapsView volumeTapsView = labelLayoutHolder.volumeTapsView;
                volumeTapsView.setProgress(intValue);
            }
        } else {
            MusicPlaybackController musicController = this.scene.controller.getMusicController();
            if (musicController != null) {
                musicController.stop();
            }
            this.scene.isPlaying = false;
        }
        return Unit.INSTANCE;
    }
}
