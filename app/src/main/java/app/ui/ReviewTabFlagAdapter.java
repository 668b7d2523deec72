/*
 * Converts ReviewTabFlag to and from protobuf wire form: field 1 holds show_review_tab as a bool,
 * decode reads fields until the message ends and drops the others, and encode writes field 1 then
 * the stored unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReviewTabFlagAdapter extends ProtoAdapter {
	public ReviewTabFlagAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, ReviewTabFlag.class);
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final Object decode(ProtoReader protoReader) throws IOException {
		ReviewTabFlag flag = new ReviewTabFlag();
		long token = protoReader.beginMessage();

		while (true) {
			int tag = protoReader.nextTag();
			if (tag == -1) {
				break;
			}

			if (tag != 1) {
				// Other tags are decoded with their own encoding only to move past them; their
				// values are not kept.
				protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
			} else {
				flag.show_review_tab = ProtoAdapter.BOOL.decode(protoReader);
			}
		}

		protoReader.endMessage(token);
		return flag;
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
		ReviewTabFlag flag = (ReviewTabFlag) value;
		ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, flag.show_review_tab);
		protoWriter.writeBytes(flag.unknownFields());
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final int encodedSize(Object value) {
		ReviewTabFlag flag = (ReviewTabFlag) value;
		// The size must match what encode writes: the field 1 bytes plus the unknown-field bytes.
		return ProtoAdapter.BOOL.encodedSizeWithTag(1, flag.show_review_tab) + flag.unknownFields().size();
	}
}
