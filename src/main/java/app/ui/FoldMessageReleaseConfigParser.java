/*
 * Turns a JSON string into a FoldMessageReleaseConfig using the shared Gson instance. It returns
 * null for empty input and for any thrown failure.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.model.FoldMessageReleaseConfig;

public final class FoldMessageReleaseConfigParser implements ValueParser2 {
    public final StrategyCallback3 logger = null;

    @Override
    public final Object parse(String jsonString) {
        try {
            // When isEmpty reports true, parsing is skipped and null is returned. Any Throwable
            // from Gson is caught below instead of propagating.
            if (!StringUtils7.isEmpty(jsonString)) {
                return OutreachGsonHolder.GSON.fromJson(jsonString, FoldMessageReleaseConfig.class);
            }
        } catch (Throwable th) {
            StrategyCallback3 strategyCallback3 = this.logger;
            if (strategyCallback3 != null) {
                th.toString();
                strategyCallback3.onParseFailed();
            }
        }
        return null;
    }
}
