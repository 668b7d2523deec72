/*
 * Pipeline stage over a draft route context that also prepares, builds and handles an Intent and
 * can ask to interrupt.
 */
package app.ui;

import android.content.Intent;

public interface IntentPipelineStage extends PipelineStage<DraftRouteContext> {
    Intent buildIntent(DraftRouteContext draftRouteContext);

    void handleResult(DraftRouteContext draftRouteContext, Intent intent);

    void prepare(DraftRouteContext draftRouteContext);

    boolean shouldInterrupt();
}
