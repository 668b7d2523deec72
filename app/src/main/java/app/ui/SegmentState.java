/*
 * A mutable holder for one capture segment: its activity, video context, timestamp and challenge
 * list, with photo mode, music and tag fields that stay unset until assigned.
 */
package app.ui;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;

import java.util.ArrayList;
import java.util.List;

public final class SegmentState {
    public final FragmentActivity host;
    public final List<AVChallenge> challenges;
    public final ShortVideoContext context;
    public final long timestamp;

    public boolean photoMode;
    public MusicModel music;
    public String musicPath;
    public List<String> tagList;

    /**
     * Host, context and timestamp are fixed here. Challenges starts as an empty mutable list,
     * photoMode starts false, and music, musicPath and tagList start null.
     */
    public SegmentState(FragmentActivity host, ShortVideoContext context, FaceStickerBean stickerBean, long timestamp) {
        this.host = host;
        this.context = context;
        this.timestamp = timestamp;
        this.challenges = new ArrayList<>();
    }
}
