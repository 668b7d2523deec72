/*
 * Callbacks chosen by index. Index 0 reacts to app background switches using the static
 * inactiveReported flag and coroutine scope shared on StoryRevealActiveManager. Indices 1 and 2
 * only record empty trace spans for two feed visit steps. An unknown index does nothing.
 */
package Y;

import app.ui.BackgroundSwitchEvent;
import app.ui.Consumer2;
import app.ui.CoroutineLauncher6;
import app.ui.StoryRevealActiveManager;
import app.ui.StoryRevealReportInactive;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

public class StoryRevealConsumer implements Consumer2 {
    // Selects which of the callbacks below accept() runs.
    public final int index;

    public StoryRevealConsumer(int index) {
        this.index = index;
    }

    public static final void backgroundListener(StoryRevealConsumer src, Object item) {
        TraceLogger.begin("StoryRevealActiveManager@1b2d.backgroundListener$1");
        BackgroundSwitchEvent it = (BackgroundSwitchEvent)item;
        // Moving to the background launches the inactive report in the manager's scope, but only
        // while inactiveReported is false. Returning to the foreground clears the flag, so a later
        // background switch can report again.
        if (it.isBackground) {
            boolean report = !StoryRevealActiveManager.inactiveReported;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Will reportInactive: ").append(report));
            if (report) {
                // The report task is launched with null for the two middle arguments and 3 as the
                // last, passed as they stand.
                CoroutineLauncher6.launch(StoryRevealActiveManager.scope, null, null, new StoryRevealReportInactive(null), 3);
            }
        } else {
            StoryRevealActiveManager.inactiveReported = false;
        }
        TraceLogger.end("StoryRevealActiveManager@1b2d.backgroundListener$1");
    }

    /**
     * This method and the next differ only in trace label, and neither reads the item.
     */
    public static final void visitSingleFeedFirst(StoryRevealConsumer src, Object item) {
        TraceLogger.begin("Social2TabVisitApi@3ed1.visitSingleFeed$1");
        TraceLogger.end("Social2TabVisitApi@3ed1.visitSingleFeed$1");
    }

    public static final void visitSingleFeedSecond(StoryRevealConsumer src, Object item) {
        TraceLogger.begin("Social2TabVisitApi@3ed1.visitSingleFeed$2");
        TraceLogger.end("Social2TabVisitApi@3ed1.visitSingleFeed$2");
    }

    @Override
    public final void accept(Object item) {
        switch (index) {
            case 0:
                StoryRevealConsumer.backgroundListener(this, item);
                break;
            case 1:
                StoryRevealConsumer.visitSingleFeedFirst(this, item);
                break;
            case 2:
                StoryRevealConsumer.visitSingleFeedSecond(this, item);
                break;
        }
    }
}
