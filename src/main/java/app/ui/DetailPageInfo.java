/*
 * Wire protobuf message pairing a repeated list of PerformanceMetric2 entries with a detail page
 * URL, read by DetailPageInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DetailPageInfo extends Message<DetailPageInfo, DetailPageInfoBuilder> {
  public static final ProtoAdapter<DetailPageInfo> ADAPTER = new DetailPageInfoAdapter();

  /**
   * Created mutable and non-null because DetailPageInfoAdapter.decode appends one element for each
   * tag-1 field straight onto this list.
   */
  public List<PerformanceMetric2> performance_metrics = ListUtils15.newMutableList();

  public String detail_page_url;

  public DetailPageInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public DetailPageInfoBuilder newBuilder() {
    return null;
  }
}
