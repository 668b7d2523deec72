/*
 * Wire message for a sticker, with scalar fields and two lists, sticker URLs and nested
 * StickerInfo2 elements. StickerAdapter encodes and decodes it, and both lists are created with
 * the object so the adapter can append to them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class Sticker2 extends Message<Sticker2, StickerBuilder> {

  public static final ProtoAdapter<Sticker2> ADAPTER = new StickerAdapter();

  public String data;

  public List<StickerInfo2> elements = ListUtils.newMutableList();

  public Integer id_type;

  public Boolean is_animation_sticker;

  public List<String> sticker_urls = ListUtils.newMutableList();

  public Long sticker_id;

  public Integer type;

  public Sticker2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public StickerBuilder newBuilder() {
    return null;
  }
}
