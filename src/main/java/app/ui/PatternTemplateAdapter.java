/*
 * Converts PatternTemplate objects to and from protobuf bytes with Wire. decode reads eight tags
 * into a new object: six strings plus two int32 values, type at tag 4 and pattern_type at tag 8.
 * encode writes them in tag order 1 to 8 and then appends the stored unknown bytes. encodedSize
 * adds the same per-field sizes, so its result equals the number of bytes encode writes. When
 * adding or moving a field, keep each tag and adapter pair the same in all three methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PatternTemplateAdapter extends ProtoAdapter {
    public PatternTemplateAdapter() {
        // Binds this adapter to PatternTemplate as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, PatternTemplate.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PatternTemplate template = new PatternTemplate();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // The loop runs until nextTag reports -1 at the end of this message. A tag seen twice
            // keeps its last value.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        template.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        template.image_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        template.schema = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // type and pattern_type are both plain INT32 varints, and only their tag
                        // numbers (4 and 8) tell them apart.
                        template.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        template.i18n_title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        template.header = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        template.footer = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        template.pattern_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    default:
                        // Unlisted tags are read by their wire type so parsing can continue, and
                        // the values are dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return template;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        PatternTemplate template = (PatternTemplate) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Null string fields write nothing. An object with only title "A" set encodes to 3 bytes:
        // key 10, length 1 and one byte of text.
        protoAdapter.encodeWithTag(protoWriter, 1, template.title);
        protoAdapter.encodeWithTag(protoWriter, 2, template.image_url);
        protoAdapter.encodeWithTag(protoWriter, 3, template.schema);
        // One INT32 adapter serves tags 4 and 8. A value of -1 in either costs 11 bytes with its
        // key, because negative int32 values are sign-extended to 64-bit varints.
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        protoAdapter2.encodeWithTag(protoWriter, 4, template.type);
        protoAdapter.encodeWithTag(protoWriter, 5, template.i18n_title);
        protoAdapter.encodeWithTag(protoWriter, 6, template.header);
        protoAdapter.encodeWithTag(protoWriter, 7, template.footer);
        protoAdapter2.encodeWithTag(protoWriter, 8, template.pattern_type);
        // The unknown bytes come after all known fields, and encodedSize counts them through
        // unknownFields().size().
        protoWriter.writeBytes(template.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PatternTemplate template = (PatternTemplate) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The three leading string sizes are summed first and added to the rest below. The order
        // of addition does not change the total.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(3, template.schema) + protoAdapter.encodedSizeWithTag(2, template.image_url) + protoAdapter.encodedSizeWithTag(1, template.title);
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        // Worked example: with only header "top" (tag 6, 1+1+3 = 5 bytes) and pattern_type 2 (tag
        // 8, 1+1 = 2 bytes) set, the result is 7.
        return protoAdapter2.encodedSizeWithTag(8, template.pattern_type) + protoAdapter.encodedSizeWithTag(7, template.footer) + protoAdapter.encodedSizeWithTag(6, template.header) + protoAdapter.encodedSizeWithTag(5, template.i18n_title) + protoAdapter2.encodedSizeWithTag(4, template.type) + encodedSizeWithTag + template.unknownFields().size();
    }
}
