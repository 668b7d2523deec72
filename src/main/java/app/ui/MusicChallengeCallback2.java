/*
 * Callback bound to one Music item. Selecting a challenge attaches it to that music. Selecting
 * music resets the helper's playback and then, if a play controller exists, downloads the stored
 * music with a MusicPlayCallback that reports progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicChallengeCallback2 implements ChallengeCallback {

    public final Music music;
    public final MusicPlayHelper playHelper;
    public final Boolean enabled;
    public final String source;

    public MusicChallengeCallback2(Music music, MusicPlayHelper playHelper, Boolean enabled, String source) {
        this.music = music;
        this.playHelper = playHelper;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public boolean onChallengeSelected(Challenge challenge, String params) {
        this.music.setChallenge(challenge);
        // Every challenge selection is reported as handled.
        return true;
    }

    @Override
    public void onMusicSelected(Music music, String params, boolean fromHashtag) {
        MusicPlayHelper helper = this.playHelper;
        // The stored music field is converted here; the music, params and fromHashtag arguments
        // are not read.
        MusicModel musicModel = this.music.convertToMusicModel();
        Boolean enabled = this.enabled;
        String source = this.source;
        // The reset runs before the controller check, so it happens even when no download is
        // started.
        helper.resetPlayback(null, false);
        MusicPlayController controller = helper.playController;
        // With no controller, nothing is downloaded and no state is posted.
        if (controller != null) {
            MusicPlayCallback callback = new MusicPlayCallback(helper, musicModel, enabled, source);
            controller.downloader.download(musicModel, callback, true, false, false);
        }
    }
}
