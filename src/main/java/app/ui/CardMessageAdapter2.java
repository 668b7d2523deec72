/*
 * Reads a CardMessage2 from protobuf wire format and computes its encoded byte size. decode walks
 * the tags of one length-delimited message and routes each known field number into a fresh
 * CardMessageBuilder2. Any other field is kept as raw unknown data, and the builder is built once
 * the reader reports the end of the message. encodedSize adds up the tagged size of each present
 * value by field number, plus the unknown bytes carried over from decoding.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardMessageAdapter2 extends ProtoAdapter
{
    public CardMessageAdapter2() {
        // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by
        // its bytes; CardMessage2.class is the type this adapter is declared for.
        super(FieldEncoding.LENGTH_DELIMITED, CardMessage2.class);
    }
    
    @Override
    public final Object decode(final ProtoReader protoReader) throws IOException {
        final CardMessageBuilder2 cardMessageBuilder2 = new CardMessageBuilder2();
        // The token from beginMessage must be passed back to endMessage after the loop, so the
        // reader can close this message's bounds before the result is built.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            // nextTag returns -1 once every byte of this message has been read, which is the only
            // way out of the loop.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    cardMessageBuilder2.text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                // Repeated field: each occurrence of tag 2 appends one decoded Button4, so wire
                // order is kept. Singular fields such as tag 1 are overwritten instead, so if such
                // a tag appears twice the last value wins.
                case 2: {
                    cardMessageBuilder2.buttons.add(Button4.ADAPTER.decode(protoReader));
                    continue;
                }
                case 3: {
                    cardMessageBuilder2.title = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 4: {
                    cardMessageBuilder2.hyperLink = HyperLink.ADAPTER.decode(protoReader);
                    continue;
                }
                case 5: {
                    cardMessageBuilder2.type = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 6: {
                    cardMessageBuilder2.dataList.add(CardList.ADAPTER.decode(protoReader));
                    continue;
                }
                case 7: {
                    cardMessageBuilder2.name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 8: {
                    cardMessageBuilder2.buttonLayout = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 9: {
                    cardMessageBuilder2.interactionType = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 10: {
                    cardMessageBuilder2.image = ImageInfo3.ADAPTER.decode(protoReader);
                    continue;
                }
                case 11: {
                    cardMessageBuilder2.imageDark = ImageInfo3.ADAPTER.decode(protoReader);
                    continue;
                }
                case 12: {
                    cardMessageBuilder2.description = RichText2.ADAPTER.decode(protoReader);
                    continue;
                }
                case 13: {
                    cardMessageBuilder2.nonDismissable = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                }
                case 14: {
                    cardMessageBuilder2.lists.add(ListItem9.ADAPTER.decode(protoReader));
                    continue;
                }
                // Any field number outside 1 to 14 is decoded with the raw adapter for its wire
                // encoding and stored on the builder. Its bytes then return through
                // buildUnknownFields and are counted by encodedSize.
                default: {
                    final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    cardMessageBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    continue;
                }
            }
        }
        protoReader.endMessage(beginMessage);
        // build runs only after endMessage, so every field in this message has been gathered.
        // Fields never seen stay null, and the three lists stay empty.
        return cardMessageBuilder2.build();
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final CardMessage2 cardMessage2 = (CardMessage2) o;
        // Null singular fields add nothing, and each present value adds its key plus its payload.
        // Field numbers up to 15 need a one-byte key, so type = 3 under tag 5 costs 2 bytes. Text
        // "hi" under tag 1 costs 4 bytes: the key, a length byte and two characters. Repeated
        // fields add one keyed entry per element, and unknown-field bytes are added as they are.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cardMessage2.text) + Button4.ADAPTER.asRepeated().encodedSizeWithTag(2, cardMessage2.buttons) + ProtoAdapter.STRING.encodedSizeWithTag(3, cardMessage2.title) + HyperLink.ADAPTER.encodedSizeWithTag(4, cardMessage2.hyper_link) + ProtoAdapter.INT32.encodedSizeWithTag(5, cardMessage2.type) + CardList.ADAPTER.asRepeated().encodedSizeWithTag(6, cardMessage2.data_list) + ProtoAdapter.STRING.encodedSizeWithTag(7, cardMessage2.name) + ProtoAdapter.INT32.encodedSizeWithTag(8, cardMessage2.button_layout) + ProtoAdapter.INT32.encodedSizeWithTag(9, cardMessage2.interaction_type) + ImageInfo3.ADAPTER.encodedSizeWithTag(10, cardMessage2.image) + ImageInfo3.ADAPTER.encodedSizeWithTag(11, cardMessage2.image_dark) + RichText2.ADAPTER.encodedSizeWithTag(12, cardMessage2.description) + ProtoAdapter.BOOL.encodedSizeWithTag(13, cardMessage2.non_dismissable) + ListItem9.ADAPTER.asRepeated().encodedSizeWithTag(14, cardMessage2.lists) + cardMessage2.unknownFields().size();
    }
}
