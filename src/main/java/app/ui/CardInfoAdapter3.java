/*
 * Converts CardInfo5 objects to and from protobuf bytes with Wire. decode fills a new object tag
 * by tag, and encodedSize and encode walk the same six fields in ascending tag order, then add the
 * unknownFields bytes. Both must cover the same fields, because the message is length-delimited:
 * when it is nested, a parent writes encodedSize as the length prefix before the body that encode
 * produces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardInfoAdapter3 extends ProtoAdapter<CardInfo5> {
    public CardInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, CardInfo5.class);
    }

    @Override
    public CardInfo5 decode(ProtoReader reader) throws IOException {
        CardInfo5 res = new CardInfo5();

        // The token from beginMessage limits reading to this message's bytes, and it must be
        // handed back to endMessage once nextTag returns -1.
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if (tag == -1){
                reader.endMessage(token);
                break;
            }else {
                switch (tag) {
                    case 1:
                        res.card_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        res.card_id = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        res.card_material = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        res.card_source = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 5:
                        res.card_impl_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 6:
                        res.lynx_template = LynxTemplate2.ADAPTER.decode(reader);
                        break;
                    default:
                        // A tag outside 1 to 6 is read with the adapter for its wire type and the
                        // value is dropped, so the loop moves past it instead of stopping.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            }

        }

        return res;
    }

    @Override
    public int encodedSize(CardInfo5 value) {
        // Each term is key plus payload: card_type 5 under tag 1 costs one key byte and one varint
        // byte, 2 in all, while a negative card_type takes 10 varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.card_type)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.card_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.card_material)
                + ProtoAdapter.INT32.encodedSizeWithTag(4, value.card_source)
                + ProtoAdapter.INT32.encodedSizeWithTag(5, value.card_impl_type)
                + LynxTemplate2.ADAPTER.encodedSizeWithTag(6, value.lynx_template)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardInfo5 value) throws IOException {
        // One INT32 adapter serves tags 1, 4 and 5.
        ProtoAdapter<Integer> adapter = ProtoAdapter.INT32;
        adapter.encodeWithTag(writer, 1, value.card_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.card_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.card_material);
        adapter.encodeWithTag(writer, 4, value.card_source);
        adapter.encodeWithTag(writer, 5, value.card_impl_type);
        LynxTemplate2.ADAPTER.encodeWithTag(writer, 6, value.lynx_template);
        // Unknown bytes are written after all known fields, as encodedSize counts them.
        writer.writeBytes(value.unknownFields());
    }
}
