/*
 * Converts ClientMetric to and from protobuf bytes: a MetricType enum at tag 1, a string at tag 2,
 * a 64-bit value at tag 3 and a string-to-string map at tag 4. encode and encodedSize use the same
 * tags and adapters in the same order. decode collects values in a ClientMetricBuilder, keeping
 * unrecognized tags and unrecognized enum numbers as unknown fields so that re-encoding still
 * writes them.
 */
package app.ui;

import com.bytedance.im.core.proto.ClientMetric;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class ClientMetricAdapter extends ProtoAdapter<ClientMetric> {
  public final ProtoAdapter<Map<String, String>> tagsAdapter;
  
  public ClientMetricAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ClientMetric.class);
    // The map adapter is built once per adapter instance. On the wire, each map entry is its own
    // tag-4 record.
    this.tagsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
  }
  
  public int encodedSize(ClientMetric value) {
    return MetricType.ADAPTER
        .encodedSizeWithTag(1, value.metric_type) + 
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.k) + 
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.v) + 
        this.tagsAdapter.encodedSizeWithTag(4, value.tags) + 
        value.unknownFields().size();
  }
  
  public void encode(ProtoWriter writer, ClientMetric value) throws IOException {
    MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.k);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.v);
    this.tagsAdapter.encodeWithTag(writer, 4, value.tags);
    writer.writeBytes(value.unknownFields());
  }
  
  public ClientMetric decode(ProtoReader reader) throws IOException {
    ClientMetricBuilder builder = new ClientMetricBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          try {
            builder.metricType = MetricType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number with no matching MetricType constant is kept as a raw varint under
            // tag 1, so it is not lost.
            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
          } 
          continue;
        case 2:
          builder.key = ProtoAdapter.STRING.decode(reader);
          continue;
        case 3:
          builder.value = ProtoAdapter.INT64.decode(reader);
          continue;
        case 4:
          // Each tag-4 record decodes to a single entry, so putAll accumulates them. A repeated
          // key keeps its last value.
          builder.tags.putAll(this.tagsAdapter.decode(reader));
          continue;
      } 
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      Object value = fieldEncoding.rawProtoAdapter().decode(reader);
      builder.addUnknownField(tag, fieldEncoding, value);
    } 
    reader.endMessage(token);
    return builder.build();
  }
}
