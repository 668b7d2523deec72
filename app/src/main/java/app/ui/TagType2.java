/*
 * Wire protobuf message carrying one optional integer, tag_type, sized and parsed through the
 * shared TagTypeAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * 优惠券标签
 */
public final class TagType2 extends Message<TagType2, TagTypeBuilder> {
  /**
   * One shared adapter instance; wire field number 1 maps to tag_type.
   */
  public static final ProtoAdapter<TagType2> ADAPTER = new TagTypeAdapter();

  /**
   * 标签
   */
  public Integer tag_type;

  public TagType2() {
    // Starts with no unknown fields, so encodedSize adds zero for them.
    super(ADAPTER, ByteString.EMPTY);
  }

  public TagTypeBuilder newTypedBuilder() {
    return null;
  }

  @Override
  public Builder newBuilder() {
    newTypedBuilder();
    return null;
  }
}
