/*
 * Deferred task that reports progress for the gameplay_detail panel and then logs an invite-panel
 * click. invoke passes a duration of 0 and the id and panel name to
 * ActivityTaskManager.reportTaskProgress, with any null replaced by an empty string. It then hands
 * the raw values, nulls included, to TouchPointManager2.reportInvitePanelClick and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameplayDetailTask extends Lambda implements Function0 {
    public final String $id;
    /**
     * Fixed and non-null, so the empty-string fallback in invoke never applies to it.
     */
    public final String $panelName = "gameplay_detail";
    public final String $entrance;
    public final String $source;
    public final String $platform;

    public GameplayDetailTask(String id, String entrance, String source, String platform) {
        super(0);
        this.$id = id;
        this.$entrance = entrance;
        this.$source = source;
        this.$platform = platform;
    }

    @Override
    public final Object invoke() {
        ActivityTaskManager taskManager = ActivityTaskManager.lazyInstance.getValue();
        String str = this.$id;
        String str2 = "";
        if (str == null) {
            str = str2;
        }
        String str3 = this.$panelName;
        if (str3 != null) {
            str2 = str3;
        }
        taskManager.reportTaskProgress(0L, str, str2);
        // The id goes through here as given, so a null id reaches the click report as null.
        TouchPointManager2.reportInvitePanelClick(this.$id, this.$entrance, this.$source, this.$panelName, this.$platform);
        return Unit.INSTANCE;
    }
}
