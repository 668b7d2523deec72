/*
 * Holds one card as a Wire protobuf message with fourteen fields, three of them lists, plus the
 * raw bytes of any fields the decoder did not recognize. CardMessageAdapter2 fills a
 * CardMessageBuilder2 while reading, and that builder's build call reaches the full constructor
 * here. The static ADAPTER is what every instance hands to the Message base class.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CardMessage2 extends Message<CardMessage2, CardMessageBuilder2> {
    /**
     * Assigned in the static block at the end of the class. Class initialization runs before any
     * constructor, so ADAPTER is already set when the constructor passes it to the base class.
     */
    public static final ProtoAdapter<CardMessage2> ADAPTER;
    public String text;
    public List<Button4> buttons;
    public String title;
    public HyperLink hyper_link;
    public Integer type;
    public List<CardList> data_list;
    public String name;
    public Integer button_layout;
    public Integer interaction_type;
    public ImageInfo3 image;
    public ImageInfo3 image_dark;
    public RichText2 description;
    public Boolean non_dismissable;
    public List<ListItem9> lists;

    /**
     * Shorter form for messages made in code: it delegates with ByteString.EMPTY, so the message
     * carries no unknown-field bytes.
     */
    public CardMessage2(final String s, final List<Button4> list, final String s2, final HyperLink hyperLink, final Integer n, final List<CardList> list2, final String s3, final Integer n2, final Integer n3, final ImageInfo3 imageInfo3, final ImageInfo3 imageInfo4, final RichText2 richText2, final Boolean b, final List<ListItem9> list3) {
        this(s, list, s2, hyperLink, n, list2, s3, n2, n3, imageInfo3, imageInfo4, richText2, b, list3, ByteString.EMPTY);
    }

    /**
     * Scalar and nested-message parameters are stored exactly as passed, null included, and null
     * means the field is absent. The three list parameters go through ListUtils15.immutableCopyOf,
     * each tagged with its field name.
     */
    public CardMessage2(final String text, final List<Button4> list, final String title, final HyperLink hyper_link, final Integer type, final List<CardList> list2, final String name, final Integer button_layout, final Integer interaction_type, final ImageInfo3 image, final ImageInfo3 image_dark, final RichText2 description, final Boolean non_dismissable, final List<ListItem9> list3, final ByteString byteString) {
        super(CardMessage2.ADAPTER, byteString);
        this.text = text;
        this.buttons = ListUtils15.immutableCopyOf("buttons", list);
        this.title = title;
        this.hyper_link = hyper_link;
        this.type = type;
        this.data_list = ListUtils15.immutableCopyOf("data_list", list2);
        this.name = name;
        this.button_layout = button_layout;
        this.interaction_type = interaction_type;
        this.image = image;
        this.image_dark = image_dark;
        this.description = description;
        this.non_dismissable = non_dismissable;
        this.lists = ListUtils15.immutableCopyOf("lists", list3);
    }

    @Override
    public CardMessageBuilder2 newBuilder() {
        return null;
    }

    static {
        ADAPTER = new CardMessageAdapter2();
    }
}
