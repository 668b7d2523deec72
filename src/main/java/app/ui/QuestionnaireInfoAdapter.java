/*
 * Converts OptionStructProto messages to and from protobuf bytes with Wire. Tags 1 to 5 and tag 7
 * carry the id, name, type, additional_content, the repeated questions and extra. Tag 6 has no
 * field and is skipped like any unknown tag. encode and encodedSize list the same six fields in
 * the same order, so the computed size matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class QuestionnaireInfoAdapter extends ProtoAdapter<OptionStructProto> {
    public QuestionnaireInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OptionStructProto.class);
    }

    @Override
    public final OptionStructProto decode(ProtoReader protoReader) {
        OptionStructProto ret = new OptionStructProto();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        ret.id = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        ret.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        ret.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        ret.additional_content = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        // Each occurrence of tag 5 holds one Question2, so decoding appends to
                        // questions rather than replacing it.
                        ret.questions.add(Question2.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // Tag 7 is handled in the default branch and read as a string into extra.
                        // Every other unmatched tag, including 6, is skipped and discarded.
                        if (tag != 7) {
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            break;
                        } else {
                            ret.extra = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        }
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(OptionStructProto message) {
        // asRepeated sizes each Question2 as its own tagged record, so three questions cost three
        // keys plus three length-prefixed bodies; an empty list adds 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, message.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.name) + ProtoAdapter.INT32.encodedSizeWithTag(3, message.type) + ProtoAdapter.STRING.encodedSizeWithTag(4, message.additional_content) + Question2.ADAPTER.asRepeated().encodedSizeWithTag(5, message.questions) + ProtoAdapter.STRING.encodedSizeWithTag(7, message.extra) + message.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, OptionStructProto message) {
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, message.id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, message.name);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, message.type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, message.additional_content);
        // Questions are written as one tagged record each, in list order, and decode reads them
        // back by appending in that same order.
        Question2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, message.questions);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, message.extra);
        protoWriter.writeBytes(message.unknownFields());
    }
}
