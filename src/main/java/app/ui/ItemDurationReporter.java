/*
 * Adds the item's video duration to a ParamsBuilder under the key item_duration. It falls back to
 * an empty string when the Aweme or its Video is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public class ItemDurationReporter extends BaseCaptionItem {
    public ItemDurationReporter(String eventName, String enterFrom, String pageName, Aweme aweme) {
        super(eventName, enterFrom, pageName, aweme);
    }

    public final void reportItemDuration(final ParamsBuilder paramsBuilder) {
        final Aweme aweme;
        aweme = this.aweme;
        final Video video;
        final Object duration;
        // The Video is assigned inside the condition, which happens only when aweme is non-null.
        if (aweme != null && (video = aweme.getVideo()) != null) {
            duration = video.getDuration();
        } else {
            duration = "";
        }
        // The value comes first and the key second in putObject.
        paramsBuilder.putObject(duration, "item_duration");
    }
}
