/*
 * Sizes and decodes ExpandableToast in protobuf wire form: tag 1 holds each ToastInfo2 as its own
 * length-delimited entry, and tag 2 holds the expand_text string. decode runs until nextTag
 * reports -1 at the end of the message, then closes the span with the token that beginMessage
 * gave.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ExpandableToastAdapter extends ProtoAdapter<ExpandableToast> {
    public ExpandableToastAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExpandableToast.class);
    }

    @Override
    public int encodedSize(ExpandableToast expandableToast) {
        // The size is the list part, the string part and any unknown-field bytes, so two toasts
        // and a null expand_text give only the two tagged entries.
        return ToastInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, expandableToast.click_toast) + ProtoAdapter.STRING.encodedSizeWithTag(2, expandableToast.expand_text) + expandableToast.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, ExpandableToast expandableToast) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public ExpandableToast decode(ProtoReader protoReader) {
        ExpandableToast expandableToast = new ExpandableToast();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return expandableToast;
            } else if (nextTag == 1) {
                expandableToast.click_toast.add(ToastInfo2.ADAPTER.decode(protoReader));
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                expandableToast.expand_text = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
