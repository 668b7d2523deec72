/*
 * Completion lambda for an advance join. When invoked it logs the task and linker mode through the
 * RustLinkerBiz logger. It then reports completion to the LinkMicTaskCallback with the task's
 * extras marked as successful. InvokeWithCode wraps it in a CompletionRunnable, which runs it on
 * the main thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdvanceJoinCompletion extends Lambda implements Function0 {
    public final LinkMicTaskCallback callback;

    public final RustLinkerBiz client;
    public final ChannelTask task;
    public final int linkerMode;

    public AdvanceJoinCompletion(RustLinkerBiz linkerBiz, ChannelTask task, int mode, LinkMicTaskCallback callback) {
        super(0);
        this.client = linkerBiz;
        this.task = task;
        this.linkerMode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Logger19.iWithSource(
                this.client.logger,
                "RustLinker",
                "handleAdvanceJoinRtcChannel onCompletion by task: " + this.task + ", linkerMode: " + this.linkerMode,
                null,
                null
        );
        // Copying the extras means adding the success flag leaves task.extras unchanged, and the
        // LinkedHashMap keeps the original key order.
        Map prefetchData = new LinkedHashMap(this.task.extras);
        prefetchData.put("success", "1");
        this.callback.onComplete(prefetchData);
        return Unit.INSTANCE;
    }
}
