/*
 * Feeds load states into an InspirationScene. Loading starts the scene's loading state and
 * subscribes to data events. Success either fills the items or reports a failure, and an error
 * reports a failure. Every callback first checks isFinishing and drops the event if the panel is
 * finishing.
 */
package app.ui;

import app.lambda.DataObserver;

public final class PanelFetchCallback implements LoadCallback {
    public final InspirationScene panel;

    public PanelFetchCallback(InspirationScene panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(SuccessState result) {
        ToolsLog.trace(InspirationLog.INSTANCE, "panel receive success result");
        if (this.panel.isFinishing()) {
            ToolsLog.trace(InspirationLog.INSTANCE, "is not active return");
            return;
        }
        final InspirationDataResult inspirationDataResult = result.data;
        // A null data payload is ignored, with nothing logged beyond the trace above.
        if (inspirationDataResult != null) {
            final InspirationScene inspirationScene = this.panel;
            // At least one of the two lists must hold items; setItems runs before onDataLoaded.
            if (!inspirationDataResult.ideaInspirations.isEmpty() || !inspirationDataResult.otherInspirations.isEmpty()) {
                inspirationScene.setItems(inspirationDataResult);
                inspirationScene.onDataLoaded(inspirationDataResult);
            } else {
                // An empty result uses failure code -1, while onError below uses -2.
                inspirationScene.onLoadFailed(-1, null);
                ToolsLog.error(InspirationLog.INSTANCE, "fetch inspiration data is empty");
            }
        }
    }

    @Override
    public final void onLoading() {
        ToolsLog.trace(InspirationLog.INSTANCE, "panel receive onLoading result");
        if (this.panel.isFinishing()) {
            ToolsLog.trace(InspirationLog.INSTANCE, "is not active return");
            return;
        }
        final InspirationScene inspirationScene = this.panel;
        // freshLoad is set before startLoading. The scene and a DataObserver are then passed to
        // the data event's LIZ.
        inspirationScene.freshLoad = true;
        inspirationScene.startLoading();
        inspirationScene.getInspirationDataApi().getDataEvent().LIZ(inspirationScene, new DataObserver(this.panel, 19));
    }

    @Override
    public final void onError(String message) {
        ToolsLog.trace(InspirationLog.INSTANCE, "panel receive error result");
        if (this.panel.isFinishing()) {
            ToolsLog.trace(InspirationLog.INSTANCE, "is not active return");
        } else {
            this.panel.onLoadFailed(-2, message);
        }
    }
}
