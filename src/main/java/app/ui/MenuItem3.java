/*
 * Holds one menu entry as a Wire protobuf message: title, link, description, icons, a red-dot
 * marker, a subtitle template, a ContactCard popup and numeric type codes. MenuItemAdapter, held
 * in ADAPTER, sizes and decodes it, building through MenuItemBuilder and then this class's full
 * constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class MenuItem3 extends Message<MenuItem3, MenuItemBuilder> {
    public static final ProtoAdapter<MenuItem3> ADAPTER = new MenuItemAdapter();

    public RedDot2 redDot;

    public String title;

    public Template3 subtitle;

    public Integer type;

    public String link;

    public String description;

    public String right_title;

    public Integer sheet_type;

    /**
     * Tag 8 holds a whole ContactCard, so sizing or decoding a menu item also walks that card's
     * buttons.
     */
    public ContactCard popup;

    public Boolean new_message;

    /**
     * Tag 14, repeated; the constructor stores whatever EmptyListHolder.immutableCopyOfList
     * returns for the list it is given.
     */
    public List<CopyIcon> sub_icons;

    public CopyIcon icon;

    public String name;

    /**
     * Delegates with ByteString.EMPTY, so the item carries no unknown fields.
     */
    public MenuItem3(String title2, String link2, CopyIcon icon2, String description2, String name2, Boolean new_message2, ContactCard popup2, Integer type2, Integer sheet_type2, Template3 subtitle2, String right_title2, RedDot2 redDot2, List<CopyIcon> sub_icons2) {
        this(title2, link2, icon2, description2, name2, new_message2, popup2, type2, sheet_type2, subtitle2, right_title2, redDot2, sub_icons2, ByteString.EMPTY);
    }

    /**
     * byteString carries the fields that decoding did not recognise, and
     * MenuItemAdapter.encodedSize adds its size.
     */
    public MenuItem3(String title2, String link2, CopyIcon icon2, String description2, String name2, Boolean new_message2, ContactCard popup2, Integer type2, Integer sheet_type2, Template3 subtitle2, String right_title2, RedDot2 redDot2, List<CopyIcon> sub_icons2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = title2;
        this.link = link2;
        this.icon = icon2;
        this.description = description2;
        this.name = name2;
        this.new_message = new_message2;
        this.popup = popup2;
        this.type = type2;
        this.sheet_type = sheet_type2;
        this.subtitle = subtitle2;
        this.right_title = right_title2;
        this.redDot = redDot2;
        this.sub_icons = EmptyListHolder.immutableCopyOfList("sub_icons", sub_icons2);
    }

    @Override
    public MenuItemBuilder newBuilder() {
        return null;
    }
}
