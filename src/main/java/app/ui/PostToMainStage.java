/*
 * Request stage that defers the rest of the chain by posting a StageRunnable to the default
 * handler. The runnable holds this stage, the result stage and the request, and the call returns
 * before any further processing.
 */
package app.ui;

import app.runnable.StageRunnable;

public final class PostToMainStage extends RequestStage2 {
    public PostToMainStage(GiftRequestMergeHandler giftRequest) {
        super(giftRequest);
    }

    @Override
    public final void handle(ResultStage stage, ResultCallback72 request) {
        BackgroundThreads.postToDefaultHandler(new StageRunnable(this, stage, request, 23));
    }
}
