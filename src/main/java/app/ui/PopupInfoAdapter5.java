/*
 * Wire adapter for PopupInfo7 that decodes fields by tag number and computes the encoded size.
 * decode starts from an empty message and reads tags until nextTag returns -1, storing tag 1 in
 * title, appending tag 2 to hint_texts, and storing tags 3, 4, 5, 50 and 200 in learn_more_title,
 * learn_more_text, click_to_popup_privacy, dialog_exit and da_info. encodedSize adds each field's
 * tagged size to the byte size of the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopupInfoAdapter5 extends ProtoAdapter<PopupInfo7> {
    @Override // com.squareup.wire.ProtoAdapter
    public final PopupInfo7 decode(ProtoReader protoReader) throws IOException {
        PopupInfo7 popupInfo = new PopupInfo7();
        // beginMessage returns a token that endMessage must receive once the tags run out, which
        // returns the reader to the enclosing message.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return popupInfo;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                if (nextTag != 50) {
                                    if (nextTag != 200) {
                                        // A tag with no matching field is decoded with the adapter
                                        // for its wire encoding and discarded, so it is not kept
                                        // as an unknown field.
                                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                    } else {
                                        popupInfo.da_info = (String) ProtoAdapter.STRING.decode(protoReader);
                                    }
                                } else {
                                    popupInfo.dialog_exit = (DialogInfo2) DialogInfo2.ADAPTER.decode(protoReader);
                                }
                            } else {
                                popupInfo.click_to_popup_privacy = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
                            }
                        } else {
                            popupInfo.learn_more_text = (TemplateText2) TemplateText2.ADAPTER.decode(protoReader);
                        }
                    } else {
                        popupInfo.learn_more_title = (String) ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // Tag 2 is repeated: each occurrence appends one TemplateText2, so three tag-2
                    // entries give a three-element list in wire order.
                    popupInfo.hint_texts.add(TemplateText2.ADAPTER.decode(protoReader));
                }
            } else {
                // For singular fields, a later occurrence of the same tag overwrites the earlier
                // value.
                popupInfo.title = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(PopupInfo7 popupInfo) {
        // In Wire, encodedSizeWithTag returns 0 for a null singular value, so absent fields add
        // nothing, and the repeated adapter sums the tag plus the size for each list element.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, popupInfo.title) + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(2, popupInfo.hint_texts) + ProtoAdapter.STRING.encodedSizeWithTag(3, popupInfo.learn_more_title) + TemplateText2.ADAPTER.encodedSizeWithTag(4, popupInfo.learn_more_text) + ProtoAdapter.BOOL.encodedSizeWithTag(5, popupInfo.click_to_popup_privacy) + DialogInfo2.ADAPTER.encodedSizeWithTag(50, popupInfo.dialog_exit) + ProtoAdapter.STRING.encodedSizeWithTag(200, popupInfo.da_info);
        return popupInfo.unknownFields().size() + encodedSizeWithTag;
    }

    public PopupInfoAdapter5() {
        // LENGTH_DELIMITED tells Wire that a nested PopupInfo7 is written as a length prefix
        // followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, PopupInfo7.class);
    }

    // Writes nothing.
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, PopupInfo7 popupInfo) {
    }
}
