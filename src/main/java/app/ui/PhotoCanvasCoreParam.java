/*
 * Carries the host activity, video context, sticker, beautify data, timestamp and index into photo
 * canvas editing. resolveMusic fills in the music fields from the context.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;

import java.util.ArrayList;
import java.util.List;

public final class PhotoCanvasCoreParam {
    public final HostActivity host;
    public final long timestamp;
    public final int index;
    public final List<AVChallenge> challenges;
    public final boolean enableFlag;
    public final FaceStickerBean stickerBean;
    public final BeautifySegmentInfo beautify;
    public final ShortVideoContext context;

    public boolean musicEnabled;
    public MusicModel music;
    public String musicPath;
    public List<String> stickerPaths;

    /**
     * Challenges starts as an empty mutable list. musicEnabled is false and music, musicPath and
     * stickerPaths are null until assigned.
     */
    public PhotoCanvasCoreParam(HostActivity host, ShortVideoContext context, boolean enableFlag,
                           FaceStickerBean stickerBean, BeautifySegmentInfo beautify,
                           long timestamp, int index) {
        this.host = host;
        this.context = context;
        this.enableFlag = enableFlag;
        this.stickerBean = stickerBean;
        this.beautify = beautify;
        this.timestamp = timestamp;
        this.index = index;
        this.challenges = new ArrayList<>();
    }

    public final void resolveMusic() {
        // The music is taken from the context's music business model and resolved through the
        // music service. This service call runs even when the path check below then fails.
        MusicModel resolved = AVServiceLocator.getInstance()
                .getMusicService()
                .resolve(MusicBeanUtilKt.extractAVMusic(context.creativeModel.musicBuzModel));

        // All three fields are set together, or none are. A null result or an empty path leaves
        // the earlier values unchanged.
        if (resolved != null && PathChecks.isNotEmpty(context.getMusicPath())) {
            musicPath = context.getMusicPath();
            // Enabled is the inverse of the photo MV music flag. When that flag is true, the music
            // is stored but left disabled.
            musicEnabled = !context.mIsPhotoMvModeMusic;
            music = resolved;
        }
    }
}
