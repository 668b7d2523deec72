/*
 * Decodes a MetricsConfig from protobuf, reading tag 1 as a bool and tag 2 as map entries, and
 * sizes it with the same mapping. The constructor builds the map adapter once, and decode,
 * encodedSize and encode all reuse it. encode writes the bool, then the map, then the message's
 * unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class MetricsConfigAdapter extends ProtoAdapter<MetricsConfig> {
    /**
     * Map adapter with string keys and string values; each tag-2 record carries one key/value
     * entry.
     */
    public final ProtoAdapter<Map<String, String>> recMetricsAdapter;

    public MetricsConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MetricsConfig.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.recMetricsAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final MetricsConfig decode(ProtoReader reader) throws IOException {
        MetricsConfig metricsConfig = new MetricsConfig();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    metricsConfig.enabled = ProtoAdapter.BOOL.decode(reader);
                } else if (nextTag != 2) {
                    // Unknown tags are read and dropped so that the reader moves past them.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(reader);
                } else {
                    // Each tag-2 record decodes to a one-entry map, so putAll accumulates entries
                    // across records. If two records share a key, the later value replaces the
                    // earlier one, and the key keeps its first insertion position.
                    metricsConfig.rec_metrics.putAll(this.recMetricsAdapter.decode(reader));
                }
            } else {
                reader.endMessage(beginMessage);
                return metricsConfig;
            }
        }
    }

    @Override
    public final int encodedSize(MetricsConfig metricsConfig) {
        MetricsConfig metricsConfig2 = metricsConfig;
        // A null enabled adds 0 bytes, and so does an empty map. Each map entry adds its own tag,
        // length prefix and key/value bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, metricsConfig2.enabled) + this.recMetricsAdapter.encodedSizeWithTag(2, metricsConfig2.rec_metrics) + metricsConfig2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, MetricsConfig metricsConfig) throws IOException {
        MetricsConfig metricsConfig2 = metricsConfig;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, metricsConfig2.enabled);
        this.recMetricsAdapter.encodeWithTag(protoWriter, 2, metricsConfig2.rec_metrics);
        // Unknown fields are written last, after the known tags. For an instance produced by
        // decode they are empty, because decode drops unknown tags.
        protoWriter.writeBytes(metricsConfig2.unknownFields());
    }
}
