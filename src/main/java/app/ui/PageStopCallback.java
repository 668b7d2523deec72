/*
 * Consumer for page-stop events that starts timing the jump bubble's stay when an ItemMarker page
 * stops. PageResumeCallback later finishes that timing when such a page resumes, and
 * AppLifecycleListener pauses and resumes it in between.
 */
package app.ui;

public final class PageStopCallback<T> implements Consumer2 {
    public final TooltipManager manager;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TabBubblePageLifecycleCallbackKt@fa1f.registerBubblePageCallbacks$2");
        ScenePageHost scenePage = (ScenePageHost) obj;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onActivityStopped: ").append(scenePage.host));
        // Timing starts only while the hub lists more than one page; e.g. with a single page, a
        // stop records nothing.
        if ((scenePage.host instanceof ItemMarker) && ActivityStack2.getHub().getPages().size() > 1) {
            manager.getClass();
            BubblePageState bubblePageState = TooltipManager.pageState;
            if (bubblePageState != null) {
                BubbleTip2 bubbleModel = bubblePageState.jumpBubble;
                if (bubbleModel != null) {
                    TimeTracker timeTracker = bubbleModel.tracker;
                    // A missing tracker is skipped rather than started.
                    if (timeTracker != null) {
                        timeTracker.startRecording();
                    }
                }
            }
        }
        TraceLogger.end("TabBubblePageLifecycleCallbackKt@fa1f.registerBubblePageCallbacks$2");
    }

    public PageStopCallback(TooltipManager manager) {
        this.manager = manager;
    }
}
