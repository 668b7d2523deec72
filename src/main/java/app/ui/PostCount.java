/*
 * Wire protobuf message pairing an Integer post type with a Long count, so counts beyond the int
 * range still fit.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PostCount extends Message<PostCount, PostCountBuilder> {
  public static final ProtoAdapter<PostCount> ADAPTER = new PostCountAdapter();

  public Integer post_type;

  public Long count;

  public PostCount() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PostCountBuilder newBuilder() {
    return null;
  }
}
