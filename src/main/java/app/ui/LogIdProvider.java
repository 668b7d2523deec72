/*
 * Supplies log ids: one from a short video context, and one for music from the publish edit model
 * and its input.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicLogIdInput;

public interface LogIdProvider {
    String getContextLogId(ShortVideoContext context);

    String getMusicLogId(VideoPublishEditModel publishEditModel, MusicLogIdInput input);
}
