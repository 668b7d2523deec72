/*
 * Wire message with an optional boolean flag and a string-to-string map, decoded by
 * MetricsConfigAdapter. The constructor creates the map empty, so the adapter can merge entries
 * into it without a null check.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class MetricsConfig extends Message<MetricsConfig, MetricsConfigBuilder> {
    public static final ProtoAdapter<MetricsConfig> ADAPTER = new MetricsConfigAdapter();
    public Boolean enabled;
    public Map<String, String> rec_metrics;

    public MetricsConfig() {
        super(ADAPTER, ByteString.EMPTY);
        // LinkedHashMap keeps entries in the order their records were decoded.
        this.rec_metrics = new LinkedHashMap<>();
    }

    public final MetricsConfigBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
