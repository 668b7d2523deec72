/*
 * Forwards each fetch result into a value collector as a triple of error result, string and JSON,
 * and ignores the extra map argument.
 */
package app.ui;

import com.google.gson.n;

import java.util.Map;

public final class ChannelSubscriber extends FetchResultListenerBase {
    public final ValueErrorCollector<ValueTriple<ErrorResult12, String, n>> channel;

    public ChannelSubscriber(ValueErrorCollectorImpl channel) {
        this.channel = channel;
    }

    @Override
    public void onResult(ErrorResult12 errorResult, String str, n json, Map<String, Object> map) {
        // Results that arrive after the collector has completed are dropped, not queued.
        if (!this.channel.isCompleted()) {
            this.channel.acceptValue(new ValueTriple<>(errorResult, str, json));
        }
    }
}
