/*
 * Describes a template media item that ScenePagerAdapter2 lists and hands to each CoverVideoScene
 * it creates.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

public interface MediaItem2 {
    String getMvId();

    String getAwemeId();

    TemplateType getType();

    String formatText(Context context);

    String getShareUrl();

    VideoUrlModel getVideoUrl();

    boolean isValid();

    boolean isAvailable();
}
