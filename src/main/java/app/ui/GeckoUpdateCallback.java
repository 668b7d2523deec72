/*
 * Receives an update result code and reports it with the priority key taken from the shared
 * OptionCheckUpdateParams, plus the creative info and extra params.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;

import java.util.Map;

public final class GeckoUpdateCallback implements GeckoCallbackListener {
    public final AdHybridDataModel creativeInfo;
    public final Map<String, String> extraParams;
    public final OptionCheckUpdateParams params;

    public GeckoUpdateCallback(
            final OptionCheckUpdateParams params,
            final AdHybridDataModel creativeInfo,
            final Map<String, String> extraParams
    ) {
        this.params = params;
        this.creativeInfo = creativeInfo;
        this.extraParams = extraParams;
    }

    @Override
    public final void onResult(final String code) {
        // The priority is read when the result arrives, not captured at construction, so it
        // matches the params' value at that moment.
        GeckoPriorityReporter.reportResult(
                code,
                GeckoPriorityReporter.toPriorityKey(params.getChannelUpdatePriority()),
                creativeInfo,
                extraParams
        );
    }
}
