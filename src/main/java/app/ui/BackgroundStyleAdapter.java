/*
 * Converts BackgroundStyle2 to and from the protocol-buffer wire format. decode dispatches on each
 * tag to fill a fresh instance, and encode writes the fields in tag order 1 to 4 followed by the
 * unknown-field bytes. encodedSize mirrors encode term for term.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BackgroundStyleAdapter extends ProtoAdapter<BackgroundStyle2> {
    public BackgroundStyleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BackgroundStyle2.class);
    }

    @Override
    public BackgroundStyle2 decode(ProtoReader protoReader) throws IOException {
        BackgroundStyle2 backgroundStyle2 = new BackgroundStyle2();
        // beginMessage and the matching endMessage bound the reads to this message's
        // length-delimited bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // The tag numbers here do not follow the field declaration order: 1 is the int32 type,
            // 2 the nested GradientStops, 3 the image URL and 4 the other string.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // An unrecognised tag is consumed with its wire type's raw adapter and
                            // then discarded.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            backgroundStyle2.background_gecko_id = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        backgroundStyle2.background_img_url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // A later tag 2 replaces any earlier nested value rather than merging with it.
                    backgroundStyle2.gradient_img_data = GradientStops.ADAPTER.decode(protoReader);
                }
            } else {
                backgroundStyle2.background_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return backgroundStyle2;
    }

    @Override
    public int encodedSize(BackgroundStyle2 backgroundStyle2) {
        // A nested message adds its tag, its length prefix and its body, and a string adds its
        // tag, its length and its UTF-8 bytes. For example, background_img_url = "ab" adds 1 + 1 +
        // 2 = 4 bytes, and a null field adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(4, backgroundStyle2.background_gecko_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, backgroundStyle2.background_img_url)
                + GradientStops.ADAPTER.encodedSizeWithTag(2, backgroundStyle2.gradient_img_data)
                + ProtoAdapter.INT32.encodedSizeWithTag(1, backgroundStyle2.background_type)
                + backgroundStyle2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, BackgroundStyle2 backgroundStyle2) throws IOException {
        // The write order (tags 1, 2, 3, 4) differs from the declaration order, but readers match
        // fields by tag, not by position.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, backgroundStyle2.background_type);
        GradientStops.ADAPTER.encodeWithTag(protoWriter, 2, backgroundStyle2.gradient_img_data);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, backgroundStyle2.background_img_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, backgroundStyle2.background_gecko_id);
        protoWriter.writeBytes(backgroundStyle2.unknownFields());
    }
}
