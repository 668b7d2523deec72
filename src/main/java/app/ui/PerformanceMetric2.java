/*
 * Wire protobuf message for one metric: an Integer type, description and value strings, and an
 * Integer platform rate type; DetailPageInfo keeps a list of these, and RateItemAdapter serializes
 * them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PerformanceMetric2 extends Message<PerformanceMetric2, PerformanceMetric2Builder> {
  public static final ProtoAdapter<PerformanceMetric2> ADAPTER = new RateItemAdapter();

  public Integer type;

  public String description;

  public String value;

  public Integer platform_rate_type;

  public PerformanceMetric2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PerformanceMetric2Builder newBuilder() {
    return null;
  }
}
