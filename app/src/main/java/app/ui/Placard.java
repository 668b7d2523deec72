/*
 * Wire protobuf message holding an image URL, a text and an int32 wait time, all null until set;
 * PlacardAdapter, via ADAPTER, reads and writes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Placard extends Message<Placard, PlacardBuilder> {
  public String image_url;

  /**
   * 文案
   */
  public String text;

  public Integer wait_time;

  public static final ProtoAdapter<Placard> ADAPTER = new PlacardAdapter();

  public Placard() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PlacardBuilder newBuilder() {
    return null;
  }

}
