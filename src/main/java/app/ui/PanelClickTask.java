/*
 * Deferred task that reports progress for a panel click and then logs the click. invoke takes the
 * aid and video duration from the optional Aweme, using an empty string and 0 for anything null,
 * and passes them with the panel name to ActivityTaskManager.reportTaskProgress. It then forwards
 * the raw aid, entrance, source, panel name and platform, nulls included, to
 * TouchPointManager2.reportInvitePanelClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelClickTask extends Lambda implements Function0 {
    public final Aweme $aweme;
    public final String $panelName;
    public final String $entrance;
    public final String $source;
    public final String $platform;

    public PanelClickTask(Aweme aweme, String panelName, String entrance, String source, String platform) {
        super(0);
        this.$aweme = aweme;
        this.$panelName = panelName;
        this.$entrance = entrance;
        this.$source = source;
        this.$platform = platform;
    }

    @Override
    public final Object invoke() {
        long duration;
        ActivityTaskManager taskManager = ActivityTaskManager.lazyInstance.getValue();
        Aweme aweme = this.$aweme;
        String str = "";
        // A null Aweme and a null aid both become an empty string for the progress report.
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        Video video = null;
        if (this.$aweme != null) {
            video = this.$aweme.getVideo();
        }
        // Example: an Aweme without a video reports duration 0 together with its aid.
        if (video != null) {
            duration = video.getDuration();
        } else {
            duration = 0L;
        }
        String str2 = this.$panelName;
        if (str2 != null) {
            str = str2;
        }
        taskManager.reportTaskProgress(duration, aid, str);
        Aweme aweme2 = this.$aweme;
        // Unlike the progress call, this passes a null aid through as null rather than as an empty
        // string.
        TouchPointManager2.reportInvitePanelClick(aweme2 != null ? aweme2.getAid() : null, this.$entrance, this.$source, this.$panelName, this.$platform);
        return Unit.INSTANCE;
    }
}
