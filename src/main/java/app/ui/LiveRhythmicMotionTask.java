/*
 * Rhythm task with id 1 that accepts only RhythmicMotionAlgorithmParam values. It posts both
 * execution and per-parameter processing to the given handler, and it keeps no result, so
 * getResult returns null.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

import org.json.JSONObject;

public final class LiveRhythmicMotionTask extends RhythmTask {
    public final TECameraCapture capture;
    public final Handler handler;

    @Override
    public final void execute() {
        ViewUtils5.postRunnable(this.handler, new ARunnableS105S0100000_20(this, 208));
    }

    @Override
    public final boolean accepts(OneKeyAlgorithmParam param) {
        // The Object cast does not change the check. A null param is rejected because instanceof
        // is false for null.
        return (Object) param instanceof RhythmicMotionAlgorithmParam;
    }

    @Override
    public final void process(OneKeyAlgorithmParam param) {
        ViewUtils5.postRunnable(this.handler, new ARunnableS86S0200000_20(param, this, 97));
    }

    public LiveRhythmicMotionTask(TECameraCapture capture, Handler handler, ValueListener4 listener) {
        super(1, "LiveRhythmicMotion", listener);
        this.capture = capture;
        this.handler = handler;
    }

    @Override
    public final JSONObject getResult() {
        return null;
    }
}
