/*
 * Builds a HashMap describing one layout pass when called: the changed flag and the four bounds
 * are joined into one space-separated string under the key "params", then the held view adds its
 * pending pipeline ids to the same map, which call returns.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * 布局管道 ID 任务
 * 将布局参数和管道 ID 放入 HashMap。
 */
public final class PipelineIdsCallable implements Callable {
    public final boolean changed;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final LynxView lynxView;

    public PipelineIdsCallable(LynxView lynxView, boolean changed, int left, int top, int right, int bottom) {
        this.lynxView = lynxView;
        this.changed = changed;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object call() {
        TraceSection.begin("LynxView@80d.onLayout$1");
        HashMap<String, String> params = new HashMap<>();
        // Example: changed true with bounds 0, 0, 1080, 200 produces "true 0 0 1080 200".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("");
        sb.append(this.changed);
        sb.append(" ");
        sb.append(this.left);
        sb.append(" ");
        sb.append(this.top);
        sb.append(" ");
        sb.append(this.right);
        sb.append(" ");
        sb.append(this.bottom);
        String str = StringBuilderUtils.buildString(sb);
        params.put("params", str);
        this.lynxView.putPendingPipelineIdsToMap(params);
        TraceSection.end("LynxView@80d.onLayout$1");
        return params;
    }
}
