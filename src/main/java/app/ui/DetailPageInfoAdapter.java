/*
 * Reads DetailPageInfo from protobuf wire data tag by tag and sizes it for output; decode fills a
 * fresh instance, and encodedSize sums each field's tagged size with the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DetailPageInfoAdapter extends ProtoAdapter<DetailPageInfo> {
  public DetailPageInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DetailPageInfo.class);
  }

  @Override
  public DetailPageInfo decode(final ProtoReader reader) throws IOException {
    DetailPageInfo detailPageInfo = new DetailPageInfo();
    // The token ties this nested message to endMessage, which checks that the reader stopped at
    // the message's declared end.
    long _token = reader.beginMessage();
    for (int _tag; (_tag = reader.nextTag()) != -1;) {
      switch (_tag) {
        case 1: detailPageInfo.performance_metrics.add(PerformanceMetric2.ADAPTER.decode(reader)); break;
        case 2: detailPageInfo.detail_page_url = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unrecognized tags are read with the adapter for their wire encoding and discarded,
          // which keeps the reader aligned for the next tag.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(_token);
    return detailPageInfo;
  }

  @Override
  public int encodedSize(final DetailPageInfo value) {
    return PerformanceMetric2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.performance_metrics)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail_page_url)
         + value.unknownFields().size();
  }

  @Override
  public void encode(final ProtoWriter writer, final DetailPageInfo value) throws IOException {
  }
}
