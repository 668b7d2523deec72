/*
 * Protobuf message for a sticker with nullable int32 type and sticker_type and string id, data and
 * url; the static ADAPTER reads and writes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StickerInfo2 extends Message<StickerInfo2, StickerInfoBuilder> {

	public static final ProtoAdapter<StickerInfo2> ADAPTER = new StickerInfoAdapter();
	public String data;
	public String id;
	public Integer sticker_type;
	public Integer type;
	public String url;

	public StickerInfo2() {
		super(ADAPTER, ByteString.EMPTY);
	}

	@Override
	public Message.Builder newBuilder() {
		createBuilder();
		return null;
	}

	public StickerInfoBuilder createBuilder() {
		return null;
	}
}
