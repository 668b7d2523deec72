package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp;

import java.util.concurrent.Callable;

/**
 * Callable that sends a batch push-switch update for one key with the value false and returns the
 * API response. The call is wrapped in a trace section.
 */
public final class BatchPushSwitchCallable<V> implements Callable {

    public final String switchKey;

    public BatchPushSwitchCallable(String str) {
        this.switchKey = str;
    }

    @Override
    public Object call() {
        TraceSection.begin("PushSettingsLoginVM@db7f.requestPushSettingBatchChange$1");
        // The key is sent with Boolean.FALSE and a null third argument. The response is returned
        // unchanged as the call result.
        BatchUpdatePushSwitchesResp resp = PushSettingsApiManager.batchUpdatePushSwitches(this.switchKey, Boolean.FALSE, null);
        TraceSection.end("PushSettingsLoginVM@db7f.requestPushSettingBatchChange$1");
        return resp;
    }
}
