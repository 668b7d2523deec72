/*
 * Holds decoded ClientMetric values. tags starts as an empty insertion-ordered map so decode can
 * merge entries into it, and build() passes every field plus the unknown fields to ClientMetric.
 */
package app.ui;

import com.bytedance.im.core.proto.ClientMetric;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClientMetricBuilder extends Message.Builder<ClientMetric, ClientMetricBuilder> {
  public MetricType metricType;
  
  public String key;
  
  public Long value;
  
  public Map<String, String> tags = new LinkedHashMap<>();
  
  @Override
  public ClientMetric build() {
    return new ClientMetric(this.metricType, this.key, this.value, this.tags, buildUnknownFields());
  }
}
