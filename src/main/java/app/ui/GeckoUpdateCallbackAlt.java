/*
 * Reports each update result code with the creative info and extra params, using the priority key
 * from the OptionCheckUpdateParams it was given.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;

import java.util.Map;

public final class GeckoUpdateCallbackAlt implements GeckoCallbackListener {
    public final AdHybridDataModel creativeInfo;
    public final Map<String, String> extraParams;
    public final OptionCheckUpdateParams params;

    public GeckoUpdateCallbackAlt(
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
        // Because the priority comes from params at call time, a change to that params object
        // before the result arrives shows up in the report.
        GeckoPriorityReporter.reportResult(
                code,
                GeckoPriorityReporter.toPriorityKey(params.getChannelUpdatePriority()),
                creativeInfo,
                extraParams
        );
    }
}
