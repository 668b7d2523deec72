/*
 * Shared singleton that forwards both parameter calls unchanged to FeedDataSink.INSTANCE, holding
 * no other state, so each call returns whatever the sink returns for the same aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class AwemeParamsProvider implements AwemeEventParamsProvider, AwemeParamsSource {
    public static final AwemeParamsProvider INSTANCE = new AwemeParamsProvider();
    public final FeedDataSink collector = FeedDataSink.INSTANCE;

    @Override // app.ui.AwemeParamsSource
    public final Map<String, String> getParams(Aweme aweme) {
        return this.collector.getParams(aweme);
    }

    @Override // app.ui.AwemeParamsSource
    public final void fillParams(ParamsBuilder paramsBuilder, Aweme aweme) {
        this.collector.fillParams(paramsBuilder, aweme);
    }
}
