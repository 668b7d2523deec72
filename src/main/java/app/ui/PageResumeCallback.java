/*
 * Consumer for page-resume events from the lifecycle hub that closes out the jump-page stay-time
 * record. It acts when the resumed page's host is an ItemMarker and pageState has a jump bubble.
 * It then finishes the tracker, reports the duration when it is under the limit and the bubble has
 * a position, may remove that tab's tooltip info, queues a JUMP_NEW_PAGE operation and clears
 * jumpBubble. PageStopCallback starts the same tracker.
 */
package app.ui;

import Y.OperationRunnable;

public final class PageResumeCallback<T> implements Consumer2 {
    public final TooltipManager manager;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TabBubblePageLifecycleCallbackKt@fa1f.registerBubblePageCallbacks$1");
        ScenePageHost scenePage = (ScenePageHost) obj;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onActivityResumed: ").append(scenePage.host));
        // Pages whose host is not an ItemMarker leave the jump record untouched.
        if (scenePage.host instanceof ItemMarker) {
            manager.getClass();
            BubblePageState bubblePageState = TooltipManager.pageState;
            if (bubblePageState != null) {
                BubbleTip2 bubbleModel = bubblePageState.jumpBubble;
                if (bubbleModel != null) {
                    // finishRecording may return null, and in that case no stay time is reported.
                    Long duration = bubbleModel.tracker.finishRecording();
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("endRecordJumpPageStayTime: ").append(bubbleModel.position).append(", duration = ").append(duration));
                    // The report passes false as the last argument, while SaveBubblesAction passes
                    // true for values restored from storage.
                    if (duration != null && duration.longValue() < GateBravo.getLimit() && bubbleModel.position != null) {
                        bubbleModel.startTime = duration.longValue();
                        TooltipManager tooltipManager = TooltipManager.INSTANCE;
                        String bubbleKey = bubbleModel.key;
                        long stayTime = duration.longValue();
                        tooltipManager.getClass();
                        TooltipManager.reportStayTime(bubbleKey, stayTime, bubbleModel, false);
                    }
                    // Tooltip info is removed unless the key is in trackedKeys and the bubble is
                    // clickable; e.g. a tracked clickable bubble keeps its info, while an
                    // untracked one always loses it.
                    if (bubblePageState.trackedKeys.contains(bubbleModel.key)) {
                        BubbleTip2 bubbleModel2 = bubbleModel;
                        if (!bubbleModel2.clickable) {
                            TooltipManager tooltipManager = TooltipManager.INSTANCE;
                            MallScene tabName = bubbleModel2.position;
                            tooltipManager.getClass();
                            TooltipManager.removeTooltipInfo(tabName);
                        }
                    } else {
                        TooltipManager tooltipManager = TooltipManager.INSTANCE;
                        MallScene tabName = bubbleModel.position;
                        tooltipManager.getClass();
                        TooltipManager.removeTooltipInfo(tabName);
                    }
                    // This operation is queued whether or not a duration was reported.
                    ExecutorHolder11.getExecutor().submit(new OperationRunnable(OperationType4.JUMP_NEW_PAGE, 60));
                    // With jumpBubble cleared, later resumes do nothing and TabChangeListener5
                    // stops skipping that tab until a new jump bubble is set.
                    bubblePageState.jumpBubble = null;
                }
            }
        }
        TraceLogger.end("TabBubblePageLifecycleCallbackKt@fa1f.registerBubblePageCallbacks$1");
    }

    public PageResumeCallback(TooltipManager manager) {
        this.manager = manager;
    }
}
