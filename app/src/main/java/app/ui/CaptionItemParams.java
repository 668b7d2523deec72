/*
 * Supplies the per-item caption inputs that CaptionExpandController and CaptionItemBinder read
 * when deciding what to show and what to log.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface CaptionItemParams {
    String getAwemeId();

    double getLaunchVolumePct();

    String getSubtitleLanguage();

    VideoItemParams getVideoItemParams();

    boolean isAutoTranslateEnabled();

    boolean isCaptionAvailable();

    boolean isTtsEnabled();
}
