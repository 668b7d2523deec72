/*
 * Plays segments of one AVMusic through a MusicCutConfig. playSegment records the segment in the
 * shared positionRange holder before it plays, so resume can replay the same segment when playback
 * has stopped. pause and stop pass straight through to the config. stop also clears the play
 * listener, so a ProgressUpdater installed by setProgressListener stops receiving updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Pair;

public final class MusicPlaybackController {
    public final ObjectRef<Pair<Integer, Integer>> positionRange;
    public final MusicCutConfig musicCutConfig;
    public final AVMusic music;

    public MusicPlaybackController(ObjectRef<Pair<Integer, Integer>> r, MusicCutConfig musicCutConfig, AVMusic m) {
        this.positionRange = r;
        this.musicCutConfig = musicCutConfig;
        this.music = m;
    }

    public final void pause() {
        this.musicCutConfig.pause();
    }

    public final void playSegment(int start, int end) {
        ObjectRef<Pair<Integer, Integer>> objectRef = this.positionRange;
        // The segment is stored before playing, so resume can replay the same start and end, for
        // example start 0 and end 5000.
        objectRef.element = new Pair<>(Integer.valueOf(start), Integer.valueOf(end));
        MusicCutConfig musicCutConfig = this.musicCutConfig;
        MusicModel musicModel = MusicModelConverter.toMusicModel(this.music);
        // Every model converted here has repeat-from-end-time turned on before it is passed to
        // play.
        musicModel.playRepeatFromEndTime = true;
        musicCutConfig.play(musicModel, 19, false, start, end);
    }

    // Restarts the last played segment if playback is not running.
    public final void resume() {
        if (!this.musicCutConfig.isPlaying()) {
            playSegment(this.positionRange.element.getFirst().intValue(), this.positionRange.element.getSecond().intValue());
        }
    }

    public final void setProgressListener(ProgressUpdater updater) {
        // The updater is wrapped in an adapter before it is set as the config's play listener.
        this.musicCutConfig.setPlayListener(new ProgressListenerAdapter(updater));
    }

    public final void stop() {
        this.musicCutConfig.stop();
        this.musicCutConfig.setPlayListener(null);
    }
}
