/*
 * Handles one Lynx card preload for a preview room and reports the outcome to an AiTaskHolder.
 * onPreloadResult logs the result and passes the success flag to the result collector. On success
 * it also launches ProductCardLoadContinuation in the holder's cardScope. onShow accepts the show
 * callback only while its generation still matches the holder's currentGeneration, then marks the
 * card shown and reports the lynx_on_show stage.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LynxPreloadCallback implements CardLoadListener {

    public final LiveRoomStruct room;
    public final ValueErrorCollector<Boolean> result;
    public final AiTaskHolder taskHolder;

    /**
     * Generation of the load this callback belongs to. It is fixed at construction and checked
     * against the holder in onShow.
     */
    public final int generation;

    public LynxPreloadCallback(LiveRoomStruct liveRoomStruct, PreloadSignal deferred, AiTaskHolder aiTaskHolder, int i) {
        this.room = liveRoomStruct;
        this.result = deferred;
        this.taskHolder = aiTaskHolder;
        this.generation = i;
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onPreloadResult(String str, boolean z) {
        PreviewLogger logger = PreviewLogger.INSTANCE;
        logger.getClass();
        PreviewLogger.info("preview lynx preload result: success=" + z + ", message=" + str + ", roomId=" + this.room.id);
        // The flag is delivered for both outcomes; only success goes on to load the product card.
        this.result.acceptValue(Boolean.valueOf(z));
        if (z) {
            final AiTaskHolder aiTaskHolder = this.taskHolder;
            CoroutineLauncher.launch(aiTaskHolder.cardScope, null, null, new ProductCardLoadContinuation(aiTaskHolder, null), 3);
        }
    }

    @Override
    public final void onShow() {
        final AiTaskHolder aiTaskHolder = this.taskHolder;
        int i = this.generation;
        // Example: a callback created with generation 2 while currentGeneration is 3 only logs and
        // returns, so a stale card cannot set lynxShown.
        if (i != aiTaskHolder.currentGeneration) {
            PreviewLogger.INSTANCE.getClass();
            PreviewLogger.info("ignore stale lynx onShow callback, generation=" + i + ", current=" + aiTaskHolder.currentGeneration);
            return;
        }
        aiTaskHolder.lynxShown = true;
        aiTaskHolder.reportStage("lynx_on_show");
    }
}
