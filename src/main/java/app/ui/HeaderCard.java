/*
 * Holds a header card message as public mutable fields on top of the Wire Message base class.
 * ADAPTER is the codec shared by every instance and passed to Message. The no-argument constructor
 * leaves every field null, while the two value constructors set all nineteen fields, the shorter
 * one adding an empty unknown-fields buffer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class HeaderCard extends Message<HeaderCard, CardModuleBuilder> {
    /**
     * A single static instance is shared by all HeaderCards and is created during class
     * initialisation, before any constructor hands it to super.
     */
    public static final ProtoAdapter<HeaderCard> ADAPTER = new CardModuleAdapter();
    public String id;
    public String name;
    public List<String> subheaders;
    public ImageInfo3 icon;
    public ImageInfo3 back_ground;
    public Integer style;
    public Integer type;
    public String countdown;
    public String start_time;
    public String end_time;
    public Integer status;
    public String price;
    public ImageInfo3 waist_img;
    public ImageInfo3 addition_waist_img;
    public String voucher_id;
    public ImageInfo3 dark_icon;
    public String preview_show_text;
    public List<PropertyPair> extra_property;
    public String log_extra;

    @Override
    public CardModuleBuilder newBuilder() {
        return null;
    }

    public HeaderCard() {
        // Leaves all nineteen fields null and carries no unknown bytes; since the fields are
        // public, code can fill them in directly afterwards.
        super(ADAPTER, ByteString.EMPTY);
    }

    public HeaderCard(String id, String name, List<String> subheaders, ImageInfo3 icon, ImageInfo3 backGround, Integer style, Integer type, String countdown, String startTime, String endTime, Integer status, String price, ImageInfo3 waistImg, ImageInfo3 additionWaistImg, String voucherId, ImageInfo3 darkIcon, String previewShowText, List<PropertyPair> extraProperty, String logExtra) {
        // Delegates with ByteString.EMPTY, so a card built from values carries no unknown fields.
        this(id, name, subheaders, icon, backGround, style, type, countdown, startTime, endTime, status, price, waistImg, additionWaistImg, voucherId, darkIcon, previewShowText, extraProperty, logExtra, ByteString.EMPTY);
    }

    /**
     * Parameters follow field order; list becomes subheaders and list1 becomes extra_property.
     */
    public HeaderCard(String id, String name, List<String> list, ImageInfo3 icon, ImageInfo3 back_ground, Integer style, Integer type, String countdown, String start_time, String end_time, Integer status, String price, ImageInfo3 waist_img, ImageInfo3 addition_waist_img, String voucher_id, ImageInfo3 dark_icon, String preview_show_text, List<PropertyPair> list1, String log_extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        // Both list fields go through ListUtils15.copyList, with the field name given as a label.
        this.subheaders = ListUtils15.copyList("subheaders", list);
        this.icon = icon;
        this.back_ground = back_ground;
        this.style = style;
        this.type = type;
        this.countdown = countdown;
        this.start_time = start_time;
        this.end_time = end_time;
        this.status = status;
        this.price = price;
        this.waist_img = waist_img;
        this.addition_waist_img = addition_waist_img;
        this.voucher_id = voucher_id;
        this.dark_icon = dark_icon;
        this.preview_show_text = preview_show_text;
        this.extra_property = ListUtils15.copyList("extra_property", list1);
        this.log_extra = log_extra;
    }
}
