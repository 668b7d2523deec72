/*
 * Builds, when called, a string map of the two measure specs as decimal text plus whatever pending
 * pipeline ids the view adds, between begin and end trace markers.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MeasureParamsTask implements Callable {
    public final LynxView lynxView;
    public final int widthMeasureSpec;
    public final int heightMeasureSpec;

    public MeasureParamsTask(LynxView lynxView, int widthMeasureSpec, int heightMeasureSpec) {
        this.lynxView = lynxView;
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LynxView@80d.onMeasure$1");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("widthMeasureSpec", String.valueOf(widthMeasureSpec));
        hashMap.put("heightMeasureSpec", String.valueOf(heightMeasureSpec));
        this.lynxView.putPendingPipelineIdsToMap(hashMap);
        // Reached only if nothing above throws, so an exception skips the end marker.
        TraceLogger.end("LynxView@80d.onMeasure$1");
        return hashMap;
    }
}
