/*
 * Decodes a TextAttribute2 text-style message from protobuf bytes and computes its encoded size
 * with Wire. The font and both colors are nested messages, handled by the FontStyle2 and
 * CouponColor adapters. The flags and line count use the BOOL and INT32 scalar adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RichTextAdapter extends ProtoAdapter {
	public RichTextAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, TextAttribute2.class);
	}

	public Object decode(ProtoReader reader) throws IOException {
		TextAttribute2 t = new TextAttribute2();
		long beginToken = reader.beginMessage();

		while (true) {
			int tag = reader.nextTag();
			if (tag == -1) {
				reader.endMessage(beginToken);
				return t;
			}

			// The last occurrence of any tag wins. Unknown tags fall to the default branch and are
			// skipped.
			switch (tag) {
			case 1:
				t.text = (String) STRING.decode(reader);
				break;
			case 2:
				t.link = (String) STRING.decode(reader);
				break;
			case 3:
				t.font = (FontStyle2) FontStyle2.ADAPTER.decode(reader);
				break;
			case 4:
				t.has_underline = (Boolean) BOOL.decode(reader);
				break;
			case 5:
				t.has_strike = (Boolean) BOOL.decode(reader);
				break;
			case 6:
				// Tags 6 and 7 share the CouponColor adapter, and only the tag number separates
				// the font color from the background color.
				t.font_color = (CouponColor) CouponColor.ADAPTER.decode(reader);
				break;
			case 7:
				t.background_color = (CouponColor) CouponColor.ADAPTER.decode(reader);
				break;
			case 8:
				t.is_italic = (Boolean) BOOL.decode(reader);
				break;
			case 9:
				t.num_of_lines = (Integer) INT32.decode(reader);
				break;
			default:
				FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				fieldEncoding.rawProtoAdapter().decode(reader);
			}
		}
	}

	/**
	 * Each present field adds key plus value bytes, and null fields add 0. For example, text "Hi"
	 * costs 4 bytes (key, length, two characters), and is_italic true costs 2 bytes.
	 */
	public int encodedSize(Object path) {
		TextAttribute2 t = (TextAttribute2) path;
		return STRING.encodedSizeWithTag(1, t.text)
				+ STRING.encodedSizeWithTag(2, t.link)
				+ FontStyle2.ADAPTER.encodedSizeWithTag(3, t.font)
				+ BOOL.encodedSizeWithTag(4, t.has_underline)
				+ BOOL.encodedSizeWithTag(5, t.has_strike)
				+ CouponColor.ADAPTER.encodedSizeWithTag(6, t.font_color)
				+ CouponColor.ADAPTER.encodedSizeWithTag(7, t.background_color)
				+ BOOL.encodedSizeWithTag(8, t.is_italic)
				+ INT32.encodedSizeWithTag(9, t.num_of_lines)
				+ t.unknownFields().size();
	}

	public void encode(ProtoWriter writer, Object path) {
	}
}
