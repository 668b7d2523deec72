/*
 * Supplies the log ID for context events and publish events. It extracts the AV music from the
 * creative model's music business model and returns the impression ID from its log PB. Both
 * methods use the same chain and return an empty string rather than null when the music, log PB or
 * impression ID is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.LogPbBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicLogIdInput;

public final class MusicImprIdProvider implements LogIdProvider {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public String getContextLogId(ShortVideoContext ctx) {
        LogPbBean logPb;
        String imprId;
        AVMusic music = MusicBeanUtilKt.extractAVMusic(ctx.creativeModel.musicBuzModel);
        // The context and its creativeModel must be non-null; only the later links in the chain
        // are null-checked.
        return (music == null || (logPb = music.getLogPb()) == null || (imprId = logPb.getImprId()) == null) ? "" : imprId;
    }

    @Override
    public String getPublishLogId(VideoPublishEditModel model, MusicLogIdInput input) {
        LogPbBean logPb;
        String imprId;
        AVMusic music = MusicBeanUtilKt.extractAVMusic(model.creativeModel.musicBuzModel);
        return (music == null || (logPb = music.getLogPb()) == null || (imprId = logPb.getImprId()) == null) ? "" : imprId;
    }
}
