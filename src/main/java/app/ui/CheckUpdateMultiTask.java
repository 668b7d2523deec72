/*
 * Carries a multi-channel update check so it can run later as a prioritized task. run passes the
 * stored channel map, access key, options and callback to the owning client's checkUpdateMulti,
 * between begin and end trace markers. An exception is swallowed when ExceptionFilter says to
 * ignore it, and in that case the flush and trace end still run.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.Map;

public final class CheckUpdateMultiTask extends PriorityTask {
    public final UpdateCallback callback;
    public final OptionCheckUpdateParams checkParams;
    public final Map channelMap;
    public final String accessKey;
    public final GeckoMultiClient owner;

    @Override
    public final void run() {
        TraceLogger.begin("GeckoClient@21a0.checkUpdateMulti$1");
        // Queried once at entry with this method's ID, and the result alone decides whether to
        // flush after the call.
        boolean isBelow = MethodIDManager.shouldRecord(202288);
        try {
            owner.checkUpdateMulti(channelMap, accessKey, checkParams, callback);
        } catch (Throwable e) {
            // A rethrown exception leaves the method here, skipping both the flush and the trace
            // end below.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        if (isBelow) {
            MethodIDManager.flush();
        }
        TraceLogger.end("GeckoClient@21a0.checkUpdateMulti$1");
    }

    public CheckUpdateMultiTask(GeckoMultiClient owner, int priority, Map channelMap, String str, OptionCheckUpdateParams optionCheckUpdateParams, UpdateCallback updateCallback) {
        super(priority);
        this.owner = owner;
        this.channelMap = channelMap;
        this.accessKey = str;
        this.checkParams = optionCheckUpdateParams;
        this.callback = updateCallback;
    }
}
