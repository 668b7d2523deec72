/*
 * Rhythm task with id 2 that accepts every parameter. It posts its execute step, and its
 * processing of each parameter, to the given handler, both as runnables. Output is collected in a
 * JSON object that getResult returns.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class LiveOneKeyProcessTask extends RhythmTask {
    public final TECameraCapture capture;
    public final Handler handler;
    public final CountDownLatch latch;
    public final JSONObject result;

    @Override
    public final JSONObject getResult() {
        return this.result;
    }

    @Override
    public final void execute() {
        ViewUtils5.postRunnable(this.handler, new ARunnableS105S0100000_20(this, 207));
    }

    @Override
    public final void process(OneKeyAlgorithmParam param) {
        ViewUtils5.postRunnable(this.handler, new ARunnableS86S0200000_20(param, this, 96));
    }

    public LiveOneKeyProcessTask(TECameraCapture capture, Handler handler, ValueListener4 listener) {
        super(2, "LiveOneKeyProcess", listener);
        this.capture = capture;
        this.handler = handler;
        // The latch starts at two, so a thread awaiting it blocks until countDown has been called
        // twice.
        this.latch = new CountDownLatch(2);
        this.result = new JSONObject();
    }

    @Override
    public final boolean accepts(OneKeyAlgorithmParam param) {
        return true;
    }
}
