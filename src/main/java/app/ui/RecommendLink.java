/*
 * Wire protobuf message describing a recommendation link by its URL, an Integer rec_type and a
 * desc string, serialized through RecommendLinkAdapter's shared instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecommendLink extends Message<RecommendLink, RecommendLinkBuilder> {
  public static final ProtoAdapter<RecommendLink> ADAPTER = new RecommendLinkAdapter();

  public String url;

  public Integer rec_type;

  public String desc;

  public RecommendLink() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public RecommendLinkBuilder newBuilder() {
    return null;
  }
}
