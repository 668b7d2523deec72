/*
 * Wire adapter for LabelValueInfo: tag 1 is the int32 label_type, tag 2 the string value, and tag
 * 3 a nested label_params message read through ShippingInfo2.ADAPTER. decode fills a new
 * LabelValueInfo tag by tag until the reader returns -1. encodedSize adds each field's tagged size
 * to the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LabelInfoAdapter3 extends ProtoAdapter {

	public LabelInfoAdapter3() {
		super(FieldEncoding.LENGTH_DELIMITED, LabelValueInfo.class);
	}

	@Override
	public final Object decode(ProtoReader protoReader) throws IOException {
		LabelValueInfo labelValueInfo = new LabelValueInfo();
		long beginMessage = protoReader.beginMessage();
		while (true) {
			int nextTag = protoReader.nextTag();
			if (nextTag == -1) {
				break;
			} else if (nextTag != 1) {
				if (nextTag != 2) {
					if (nextTag != 3) {
						protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
					} else {
						// The nested adapter consumes the whole length-delimited submessage for
						// this tag; a repeated tag 3 replaces the earlier value.
						labelValueInfo.label_params = ShippingInfo2.ADAPTER.decode(protoReader);
					}
				} else {
					labelValueInfo.value = ProtoAdapter.STRING.decode(protoReader);
				}
			} else {
				labelValueInfo.label_type = ProtoAdapter.INT32.decode(protoReader);
			}
		}
		protoReader.endMessage(beginMessage);
		return labelValueInfo;
	}

	@Override
	public final int encodedSize(Object value) {
		LabelValueInfo labelValueInfo = (LabelValueInfo) value;
		// Tag 3's size comes from the nested adapter and includes that submessage's own length
		// prefix.
		return labelValueInfo.unknownFields().size() + ProtoAdapter.INT32.encodedSizeWithTag(1, labelValueInfo.label_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, labelValueInfo.value) + ShippingInfo2.ADAPTER.encodedSizeWithTag(3, labelValueInfo.label_params);
	}

	@Override
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
	}
}
