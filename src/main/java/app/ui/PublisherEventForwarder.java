/*
 * Forwards publisher events to a player controller's worker thread. Each callback wraps its data
 * and the controller in a runnable and posts it through CommonUtils.postToHandler on the
 * controller's workerHandler. When that handler is null, the event is dropped without any error.
 * Session start, session end and first frame read System.currentTimeMillis when the callback
 * fires, before posting, so the recorded time leaves out any queueing delay on the worker thread.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS25S0100100_20;
import Y.ARunnableS30S0101000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;

import org.json.JSONObject;

public final class PublisherEventForwarder implements PublisherEventListener {
    public final LyraxPlayerController session;

    public PublisherEventForwarder(LyraxPlayerController session) { this.session = session; }

    @Override public void onJsonEvent(JSONObject json) {
        // The handler is read into a local once, so the null check and the post use the same
        // reference even if the field changes meanwhile.
        Handler handler = this.session.workerHandler;
        if (handler != null) {
            CommonUtils.postToHandler(handler, new ARunnableS86S0200000_20(json, this.session, 119));
        }
    }

    @Override public void onErrorCode(int code) {
        Handler handler = this.session.workerHandler;
        if (handler != null) {
            CommonUtils.postToHandler(handler, new ARunnableS30S0101000_20(code, this.session, 16));
        }
    }

    @Override public void onSessionStart() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.session.workerHandler;
        if (handler != null) {
            CommonUtils.postToHandler(handler, new ARunnableS25S0100100_20(currentTimeMillis, this.session, 8));
        }
    }

    @Override public void onSessionEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.session.workerHandler;
        if (handler != null) {
            CommonUtils.postToHandler(handler, new ARunnableS25S0100100_20(currentTimeMillis, this.session, 9));
        }
    }

    @Override public void onFirstFrameRendered() {
        // Removes any pending resetTask from the worker handler before posting the first-frame
        // work, so a reset posted earlier and not yet run is cancelled once a frame has arrived.
        ARunnableS105S0100000_20 resetTask = this.session.resetTask;
        if (resetTask != null) {
            Handler workerHandler = this.session.workerHandler;
            if (workerHandler != null) {
                workerHandler.removeCallbacks(resetTask);
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Reads the handler field again, so the post goes to whatever handler is set now, and it
        // is skipped if the field has become null since the cancel.
        Handler workerHandler2 = this.session.workerHandler;
        if (workerHandler2 != null) {
            CommonUtils.postToHandler(workerHandler2, new ARunnableS25S0100100_20(currentTimeMillis, this.session, 7));
        }
    }
}
