/*
 * Decodes ButtonAction2 through a ButtonActionBuilder and sizes it for encoding. decode fills the
 * builder from tags 1, 2 and 200, stores every other field as an unknown field and builds at
 * message end, so kept unknown bytes also count in encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ButtonActionAdapter extends ProtoAdapter {

    public ButtonActionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonAction2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        ButtonActionBuilder buttonActionBuilder = new ButtonActionBuilder();
        long l = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // endMessage must run before build so the reader's limit returns to the enclosing
            // message.
            if (nextTag == -1) {
                protoReader.endMessage(l);
                return buttonActionBuilder.build();
            }
            switch (nextTag) {
                case 1:
                    ProtoAdapter<Integer> protoAdapter1 = INT32;
                    buttonActionBuilder.buttonActionType = protoAdapter1.decode(protoReader);
                    break;
                case 2:
                    // ButtonActionInfo2.ADAPTER reads its own length-delimited body, which in turn
                    // reads nested FetchInfo2 and ModuleInfo2 values.
                    ProtoAdapter<ButtonActionInfo2> protoAdapter2 = ButtonActionInfo2.ADAPTER;
                    buttonActionBuilder.buttonActionInfo = protoAdapter2.decode(protoReader);
                    break;
                case 200:
                    ProtoAdapter<String> protoAdapter3 = ProtoAdapter.STRING;
                    buttonActionBuilder.daInfo = protoAdapter3.decode(protoReader);
                    break;
                default:
                    // The encoding is peeked before the raw adapter consumes the value, because
                    // addUnknownField needs both to keep the field as bytes.
                    FieldEncoding fieldEncoding2 = protoReader.peekFieldEncoding();
                    Object tag = fieldEncoding2.rawProtoAdapter().decode(protoReader);
                    buttonActionBuilder.addUnknownField(nextTag, fieldEncoding2, tag);
            }
        }
    }

    @Override
    public final int encodedSize(Object o) {
        ButtonAction2 buttonAction2 = (ButtonAction2) o;
        ProtoAdapter<ButtonActionInfo2> protoAdapter = ButtonActionInfo2.ADAPTER;
        // Tag 200 needs a two-byte key, since 200<<3|2 = 1602 exceeds 127, so da_info costs one
        // byte more than a tag-1 or tag-2 field of equal length.
        return (INT32.encodedSizeWithTag(1, buttonAction2.button_action_type) + protoAdapter.encodedSizeWithTag(2, buttonAction2.button_action_info)) + STRING.encodedSizeWithTag(200, buttonAction2.da_info) + buttonAction2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {

    }
}
