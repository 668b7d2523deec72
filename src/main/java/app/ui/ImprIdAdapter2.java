/*
 * Protobuf adapter for LogPbStructV2Proto that handles only field 2, the impr_id string: decode
 * fills a LogPbStructV2Builder and builds the result, and encode writes field 2 then the preserved
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImprIdAdapter2 extends ProtoAdapter {
	public ImprIdAdapter2() {
		super(FieldEncoding.LENGTH_DELIMITED, LogPbStructV2Proto.class);
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final Object decode(ProtoReader protoReader) throws IOException {
		LogPbStructV2Builder builder = new LogPbStructV2Builder();
		long token = protoReader.beginMessage();
		while (true) {
			int tag = protoReader.nextTag();
			// -1 marks the end of this message and stops the loop.
			if (tag == -1) {
				break;
			}

			if (tag != 2) {
				FieldEncoding encoding = protoReader.peekFieldEncoding();
				// Every other tag is decoded with its own encoding and kept on the builder, so
				// re-encoding writes it back through unknownFields.
				builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(protoReader));
			} else {
				builder.imprId = ProtoAdapter.STRING.decode(protoReader);
			}
		}

		protoReader.endMessage(token);
		return builder.build();
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
		LogPbStructV2Proto struct = (LogPbStructV2Proto) value;
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, struct.impr_id);
		protoWriter.writeBytes(struct.unknownFields());
	}

	@Override  // com.squareup.wire.ProtoAdapter
	public final int encodedSize(Object value) {
		LogPbStructV2Proto struct = (LogPbStructV2Proto) value;
		// Must agree with encode: field 2's tagged size plus the raw unknown-field bytes.
		return ProtoAdapter.STRING.encodedSizeWithTag(2, struct.impr_id) + struct.unknownFields().size();
	}
}
