/*
 * Wire protobuf message made of two strings and an int32 status, all null until set;
 * HashtagAdapter, shared through ADAPTER, handles its wire bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Hashtag2 extends Message<Hashtag2, HashtagBuilder> {
  public String hashtag_name;

  /**
   * 话题ID
   */
  public String hashtag_id;

  public Integer status;

  public static final ProtoAdapter<Hashtag2> ADAPTER = new HashtagAdapter();

  public Hashtag2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public HashtagBuilder newBuilder() {
    return null;
  }

}
