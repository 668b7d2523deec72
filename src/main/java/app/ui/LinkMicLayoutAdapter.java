/*
 * Wire adapter for LinkMicStateModel2, read and written as a length-delimited message with eight
 * known tags. decode fills a LinkMicStateModelBuilder: tags 1 and 2 are 64-bit integers, tags 3
 * and 6 to 8 are strings, and tags 4 and 5 are repeated nested messages. encode writes tags 1 to 8
 * in order and then the unknown bytes, and encodedSize must sum exactly the same parts. redact
 * redacts the nested lists and drops unknown data.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutAdapter extends ProtoAdapter<LinkMicStateModel2> {
    public LinkMicLayoutAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicStateModel2.class);
    }

    public LinkMicStateModel2 decode(ProtoReader reader) throws IOException {
        LinkMicStateModelBuilder builder = new LinkMicStateModelBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                // Fields may arrive in any order. For a scalar tag seen twice, the later value
                // overwrites the earlier one.
                switch (tag) {
                    case 1:
                        builder.channelId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.stateVersion = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        builder.layoutId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // Tags 4 and 5 append one nested element per record, so a list keeps the
                        // order its entries had on the wire.
                        builder.uiPos.add(LinkMicPosIdentity.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.userStates.add(LinkMicUserState2.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.shareBgStickerId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        builder.backgroundUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        builder.wallpaperUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    // Tags outside 1 to 8 are decoded raw and stored as unknown fields, so
                    // re-encoding keeps them.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    public void encode(ProtoWriter writer, LinkMicStateModel2 value) throws IOException {
        // Wire's encodeWithTag writes nothing for a null value, so unset fields take no bytes.
        // Repeated fields write one record per element.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.channel_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.state_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layout_id);
        LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ui_pos);
        LinkMicUserState2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.user_states);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.share_bg_sticker_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.background_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.wallpaper_url);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(LinkMicStateModel2 value) {
        // Each term matches one write in encode. If a field is added to one method and not the
        // other, the length prefix of an enclosing message will be wrong.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.channel_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.state_version) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.layout_id) + LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(4, value.ui_pos) + LinkMicUserState2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.user_states) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.share_bg_sticker_id) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.background_url) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.wallpaper_url) + value.unknownFields().size();
    }

    public LinkMicStateModel2 redact(LinkMicStateModel2 value) {
        LinkMicStateModelBuilder builder = value.newBuilder();
        // Only the two nested lists are redacted element by element. The integer and string fields
        // keep the values newBuilder copied.
        ListUtils15.redactElements(builder.uiPos, LinkMicPosIdentity.ADAPTER);
        ListUtils15.redactElements(builder.userStates, LinkMicUserState2.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
