/*
 * Wire adapter for StickerInfo2 that maps tag 1 to type, 2 to id, 3 to data, 4 to url and 5 to
 * sticker_type. decode accepts tags in any order until -1. encode writes the present fields in tag
 * order and then the unknown-field bytes. encodedSize sums the same fields tag by tag, so it must
 * stay in step with encode whenever a field is added.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class StickerInfoAdapter extends ProtoAdapter {

	public StickerInfoAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, StickerInfo2.class);
	}

	@Override
	public final Object decode(ProtoReader protoReader) throws IOException {
		StickerInfo2 stickerInfo2 = new StickerInfo2();
		long beginMessage = protoReader.beginMessage();
		while (true) {
			int nextTag = protoReader.nextTag();
			if (nextTag == -1) {
				break;
			} else if (nextTag != 1) {
				if (nextTag != 2) {
					if (nextTag != 3) {
						if (nextTag != 4) {
							if (nextTag != 5) {
								// Skipped tags are not kept, so re-encoding a decoded sticker
								// leaves them out.
								protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
							} else {
								// A repeated tag overwrites the earlier value, so the last
								// occurrence wins.
								stickerInfo2.sticker_type = ProtoAdapter.INT32.decode(protoReader);
							}
						} else {
							stickerInfo2.url = ProtoAdapter.STRING.decode(protoReader);
						}
					} else {
						stickerInfo2.data = ProtoAdapter.STRING.decode(protoReader);
					}
				} else {
					stickerInfo2.id = ProtoAdapter.STRING.decode(protoReader);
				}
			} else {
				stickerInfo2.type = ProtoAdapter.INT32.decode(protoReader);
			}
		}
		protoReader.endMessage(beginMessage);
		return stickerInfo2;
	}

	@Override
	public final int encodedSize(Object value) {
		StickerInfo2 stickerInfo2 = (StickerInfo2) value;
		return ProtoAdapter.INT32.encodedSizeWithTag(1, stickerInfo2.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, stickerInfo2.id) + ProtoAdapter.STRING.encodedSizeWithTag(3, stickerInfo2.data) + ProtoAdapter.STRING.encodedSizeWithTag(4, stickerInfo2.url) + ProtoAdapter.INT32.encodedSizeWithTag(5, stickerInfo2.sticker_type) + stickerInfo2.unknownFields().size();
	}

	@Override
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
		StickerInfo2 stickerInfo2 = (StickerInfo2) value;
		// encodeWithTag omits null fields, so a fresh StickerInfo2 with every field null encodes
		// to zero bytes.
		ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, stickerInfo2.type);
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, stickerInfo2.id);
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, stickerInfo2.data);
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, stickerInfo2.url);
		ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, stickerInfo2.sticker_type);
		// Appended last, so unknown fields follow the known ones in the output.
		protoWriter.writeBytes(stickerInfo2.unknownFields());
	}
}
