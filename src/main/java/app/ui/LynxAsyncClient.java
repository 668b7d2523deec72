/*
 * View client that finishes one pre-layout task: on completion it optionally caches the provider
 * under the identifier, detaches itself from the view, tells the load manager the task ended and
 * calls the result callback. If the manager was destroyed by the time either callback arrives, the
 * pending task is cancelled and nothing else runs. Errors end the task only for error code 102.
 */
package app.ui;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.LynxViewClient;
import com.zenlafen.tasm.base.TraceEvent;

public final class LynxAsyncClient extends LynxViewClient {
    public final LoadManager loadManager;
    public final LynxLayoutTask pending;
    public final boolean cacheResult;
    public final String identify;
    public final LynxViewProvider result;
    public final LynxView view;
    public final LayoutCallback5 callback;

    public LynxAsyncClient(LoadManager loadManager2, LynxLayoutTask lynxLayoutTask, boolean z, String identify, LynxViewProvider lynxViewProvider, LynxView view, LayoutCallback5 layoutCallback) {
        this.loadManager = loadManager2;
        this.pending = lynxLayoutTask;
        this.cacheResult = z;
        this.identify = identify;
        this.result = lynxViewProvider;
        this.view = view;
        this.callback = layoutCallback;
    }

    @Override
    public final void LJFF(LynxError lynxError) {
        if (this.loadManager.destroyed) {
            this.pending.cancel();
        } else if (lynxError.LIZIZ() == 102) {
            LynxLog.e("LynxAsyncManager", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onPreLayoutError callback for ").append(this.identify)));
            // Detaching before the user callback stops this client from receiving further events
            // for the view.
            this.view.removeLynxViewClient(this);
            this.loadManager.onTaskFinished();
            if (this.callback != null) {
                this.callback.onError(AsyncLoadError.ASYNC_MANAGER_LOAD_FAIL, lynxError);
            }
        }
    }

    @Override
    public final void LJJIIJ() {
        if (this.loadManager.destroyed) {
            this.pending.cancel();
            return;
        }

        // Caching happens before onSuccess, so a consumer called from the callback can already
        // take the result.
        if (this.cacheResult) {
            this.loadManager.layoutResultCache.put(this.identify, this.result);
        }

        LynxLog.d("LynxAsyncManager", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onLayoutFinished callback for ").append(this.identify)));
        this.view.removeLynxViewClient(this);
        this.loadManager.onTaskFinished();

        if (this.callback != null) {
            // The trace section brackets only the user callback, not the caching or bookkeeping.
            TraceEvent.LIZLLL("LynxAsyncLayoutCallback.onLayoutFinished");
            LayoutCallback5 layoutCallback = this.callback;
            LynxViewProvider lynxView = this.result;

            layoutCallback.onSuccess(lynxView, this.identify);
            TraceEvent.LJII("LynxAsyncLayoutCallback.onLayoutFinished");
        }
    }
}
