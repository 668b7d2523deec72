/*
 * Decodes a PopUp2 from protobuf bytes and computes its encoded size. decode maps tags 1 through
 * 17 and tag 255 onto fields, appends to buttons for tag 5 and to content for tag 10, and skips
 * every other tag. encodedSize adds the tagged size of each field in the same tag order, plus the
 * unknown-field bytes. Nested messages go to their own static ADAPTER, so a single call walks the
 * whole tree of buttons, content blocks and configuration messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopUpAdapter extends ProtoAdapter {

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        PopUp2 popUp = new PopUp2();
        // The token must come back to endMessage when nextTag returns -1. Nested decodes below
        // open and close their own messages within this one.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return popUp;
            }
            switch (nextTag) {
                case 1:
                    // Scalar and single-message fields are assigned, so when a tag repeats the
                    // last occurrence wins.
                    popUp.style = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    popUp.icon = Icon3.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    popUp.title = TemplateText2.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    popUp.subtitle = TemplateText2.ADAPTER.decode(protoReader);
                    break;
                case 5:
                    // Buttons keep their arrival order, and input without tag 5 leaves the list
                    // empty.
                    popUp.buttons.add(Button3.ADAPTER.decode(protoReader));
                    break;
                case 6:
                    popUp.display_duration_sec = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 7:
                    popUp.is_dismissable = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 8:
                    popUp.pop_up_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 9:
                    popUp.extra_info = ExtraInfo.ADAPTER.decode(protoReader);
                    break;
                case 10:
                    // Content blocks are appended the same way, one per occurrence of tag 10.
                    popUp.content.add(ContentBlock3.ADAPTER.decode(protoReader));
                    break;
                case 11:
                    popUp.is_icon_size_dynamic = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 12:
                    popUp.lynx_info = LynxInfo.ADAPTER.decode(protoReader);
                    break;
                case 13:
                    popUp.page_padding = RegionBounds.ADAPTER.decode(protoReader);
                    break;
                case 14:
                    popUp.is_title_fixed_to_top = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 15:
                    popUp.popup_config = PopUpConfig.ADAPTER.decode(protoReader);
                    break;
                case 16:
                    popUp.pdp_myna_banner_info = PdpMynaBannerInfo.ADAPTER.decode(protoReader);
                    break;
                case 17:
                    popUp.background = CardBackground2.ADAPTER.decode(protoReader);
                    break;
                default:
                    // Tag 255 lies outside 1 to 17, so it is checked here before any other tag is
                    // skipped.
                    switch (nextTag) {
                        case 255:
                            popUp.da_info = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        default:
                            // Any other tag is read with the raw adapter for its encoding and
                            // dropped, so the result keeps no unknown fields.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            break;
                    }
            }
        }
    }

    public PopUpAdapter() {
        // LENGTH_DELIMITED means that a PopUp2 nested in an envelope or response is written with a
        // length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, PopUp2.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        PopUp2 popUp2 = (PopUp2) obj;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Tags 1 to 15 take a one-byte key and higher tags take more. For example,
        // display_duration_sec 5 under tag 6 adds 2 bytes. Each repeated element pays its own key
        // and length prefix, and an empty list adds zero.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, popUp2.style) + Icon3.ADAPTER.encodedSizeWithTag(2, popUp2.icon) + TemplateText2.ADAPTER.encodedSizeWithTag(3, popUp2.title) + TemplateText2.ADAPTER.encodedSizeWithTag(4, popUp2.subtitle) + Button3.ADAPTER.asRepeated().encodedSizeWithTag(5, popUp2.buttons) + protoAdapter.encodedSizeWithTag(6, popUp2.display_duration_sec);
        ProtoAdapter<Boolean> protoAdapter2 = ProtoAdapter.BOOL;
        // Tag 17 needs a two-byte key, and so does tag 255. For example, da_info "ab" adds 2 + 1 +
        // 2 = 5 bytes. Null fields add nothing.
        return encodedSizeWithTag + protoAdapter2.encodedSizeWithTag(7, popUp2.is_dismissable) + protoAdapter.encodedSizeWithTag(8, popUp2.pop_up_type) + ExtraInfo.ADAPTER.encodedSizeWithTag(9, popUp2.extra_info) + ContentBlock3.ADAPTER.asRepeated().encodedSizeWithTag(10, popUp2.content) + protoAdapter2.encodedSizeWithTag(11, popUp2.is_icon_size_dynamic) + LynxInfo.ADAPTER.encodedSizeWithTag(12, popUp2.lynx_info) + RegionBounds.ADAPTER.encodedSizeWithTag(13, popUp2.page_padding) + protoAdapter2.encodedSizeWithTag(14, popUp2.is_title_fixed_to_top) + PopUpConfig.ADAPTER.encodedSizeWithTag(15, popUp2.popup_config) + PdpMynaBannerInfo.ADAPTER.encodedSizeWithTag(16, popUp2.pdp_myna_banner_info) + CardBackground2.ADAPTER.encodedSizeWithTag(17, popUp2.background) + ProtoAdapter.STRING.encodedSizeWithTag(255, popUp2.da_info) + popUp2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
