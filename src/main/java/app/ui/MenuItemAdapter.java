/*
 * Decodes and sizes MenuItem3 messages with Wire. decode reads tags until the message ends and
 * fills a MenuItemBuilder. encodedSize sums tags 1–6 and 8–14 plus the unknown bytes. Tag 7 has no
 * field here, so it is kept as unknown.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MenuItemAdapter extends ProtoAdapter {
    public MenuItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MenuItem3.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        MenuItem3 menuItem3 = (MenuItem3) obj;
        // Null fields add 0, and sub_icons adds one tag and one length-prefixed body per icon, so
        // two icons add two tagged entries.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, menuItem3.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, menuItem3.link) + CopyIcon.ADAPTER.encodedSizeWithTag(3, menuItem3.icon) + ProtoAdapter.STRING.encodedSizeWithTag(4, menuItem3.description) + ProtoAdapter.STRING.encodedSizeWithTag(5, menuItem3.name) + ProtoAdapter.BOOL.encodedSizeWithTag(6, menuItem3.new_message) + ContactCard.ADAPTER.encodedSizeWithTag(8, menuItem3.popup) + ProtoAdapter.INT32.encodedSizeWithTag(9, menuItem3.type) + ProtoAdapter.INT32.encodedSizeWithTag(10, menuItem3.sheet_type) + Template3.ADAPTER.encodedSizeWithTag(11, menuItem3.subtitle) + ProtoAdapter.STRING.encodedSizeWithTag(12, menuItem3.right_title) + RedDot2.ADAPTER.encodedSizeWithTag(13, menuItem3.redDot) + CopyIcon.ADAPTER.asRepeated().encodedSizeWithTag(14, menuItem3.sub_icons);
        return encodedSizeWithTag + menuItem3.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        MenuItemBuilder menuItemBuilder = new MenuItemBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // At the end of this message's bytes, endMessage checks that the reader consumed
                // exactly them before the item is built.
                protoReader.endMessage(beginMessage);
                return menuItemBuilder.build();
            } else if (nextTag != 14) {
                switch (nextTag) {
                    case 1:
                        menuItemBuilder.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        menuItemBuilder.link = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        menuItemBuilder.icon = CopyIcon.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        menuItemBuilder.description = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        menuItemBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        menuItemBuilder.newMessage = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    // Tags 8–13 sit in a nested switch. continue resumes the while loop, while the
                    // break in the unknown-tag case leaves only the inner switch, after which the
                    // outer switch ends; both paths go on to the next tag.
                    default:
                        switch (nextTag) {
                            case 8:
                                menuItemBuilder.popup = ContactCard.ADAPTER.decode(protoReader);
                                continue;
                            case 9:
                                menuItemBuilder.type = ProtoAdapter.INT32.decode(protoReader);
                                continue;
                            case 10:
                                menuItemBuilder.sheetType = ProtoAdapter.INT32.decode(protoReader);
                                continue;
                            case 11:
                                menuItemBuilder.subtitle = Template3.ADAPTER.decode(protoReader);
                                continue;
                            case 12:
                                menuItemBuilder.rightTitle = ProtoAdapter.STRING.decode(protoReader);
                                continue;
                            case 13:
                                menuItemBuilder.redDot = RedDot2.ADAPTER.decode(protoReader);
                                continue;
                            default:
                                // Tag 7 and any tag outside 1–14 land here and are kept as unknown
                                // bytes.
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                menuItemBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                break;
                        }
                }
            } else {
                // Each tag-14 occurrence appends one icon, keeping the input order.
                menuItemBuilder.subIcons.add(CopyIcon.ADAPTER.decode(protoReader));
            }
        }
    }
}
