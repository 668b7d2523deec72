/*
 * Encodes, sizes and decodes AwemeAnchorStruct messages in the protobuf wire format with Wire.
 * encodedSize and encode walk the same ten fields in the same order, tags 1 to 8 then 99 and 100,
 * and then append any unknown-field bytes kept on the object. decode reads tags until the message
 * ends and returns a new instance. The icon at tag 3 is a nested ImageModel2 sized, written and
 * read through its shared ADAPTER; every other field is an INT32 or a string.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkCardAdapter extends ProtoAdapter {
    public LinkCardAdapter() {
        // Declared length-delimited so a parent message writes this one behind its byte length.
        super(FieldEncoding.LENGTH_DELIMITED, AwemeAnchorStruct.class);
    }

    @Override
    public final int encodedSize(Object awemeAnchorStruct) {
        AwemeAnchorStruct awemeAnchorStruct2 = (AwemeAnchorStruct) awemeAnchorStruct;
        // Tags 99 and 100 need two-byte keys (99 × 8 + 2 = 794 and 100 × 8 + 2 = 802, both over
        // 127). So extra = "x" costs 2 + 1 + 1 = 4 bytes, while title = "x" at tag 4 costs 3. A
        // null field adds 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, awemeAnchorStruct2.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, awemeAnchorStruct2.id) + ImageModel2.ADAPTER.encodedSizeWithTag(3, awemeAnchorStruct2.icon) + ProtoAdapter.STRING.encodedSizeWithTag(4, awemeAnchorStruct2.title) + ProtoAdapter.STRING.encodedSizeWithTag(5, awemeAnchorStruct2.open_url) + ProtoAdapter.STRING.encodedSizeWithTag(6, awemeAnchorStruct2.web_url) + ProtoAdapter.STRING.encodedSizeWithTag(7, awemeAnchorStruct2.mp_url) + ProtoAdapter.STRING.encodedSizeWithTag(8, awemeAnchorStruct2.title_tag) + ProtoAdapter.STRING.encodedSizeWithTag(99, awemeAnchorStruct2.extra) + ProtoAdapter.STRING.encodedSizeWithTag(100, awemeAnchorStruct2.log_extra) + awemeAnchorStruct2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object awemeAnchorStruct) throws IOException {
        AwemeAnchorStruct awemeAnchorStruct2 = (AwemeAnchorStruct) awemeAnchorStruct;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, awemeAnchorStruct2.type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, awemeAnchorStruct2.id);
        // The nested icon is written as a length-prefixed block through ImageModel2's adapter, or
        // skipped when null.
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, awemeAnchorStruct2.icon);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, awemeAnchorStruct2.title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, awemeAnchorStruct2.open_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, awemeAnchorStruct2.web_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, awemeAnchorStruct2.mp_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, awemeAnchorStruct2.title_tag);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 99, awemeAnchorStruct2.extra);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 100, awemeAnchorStruct2.log_extra);
        // Unknown fields go last as raw bytes so they are carried through a re-encode.
        protoWriter.writeBytes(awemeAnchorStruct2.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        AwemeAnchorStruct awemeAnchorStruct = new AwemeAnchorStruct();
        // This token must be matched by endMessage before returning.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        awemeAnchorStruct.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        awemeAnchorStruct.id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        // Reading tag 3 again replaces the icon instead of merging the two images.
                        awemeAnchorStruct.icon = ImageModel2.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        awemeAnchorStruct.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        awemeAnchorStruct.open_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        awemeAnchorStruct.web_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        awemeAnchorStruct.mp_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        awemeAnchorStruct.title_tag = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Tags past 8 land here; 99 and 100 are the only higher tags this type
                        // maps.
                        switch (nextTag) {
                            case 99:
                                awemeAnchorStruct.extra = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            case 100:
                                awemeAnchorStruct.log_extra = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            default:
                                // Any unmapped tag is read with its wire type's adapter and
                                // dropped, so decode keeps no unknown fields.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                break;
                        }
                }
            } else {
                protoReader.endMessage(beginMessage);
                return awemeAnchorStruct;
            }
        }
    }
}
