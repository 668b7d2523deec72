/*
 * Holds a contact-style card as a Wire protobuf message. It has a PhoneContact2 followed by text,
 * buttons, title, link, type, name, light and dark images and a data list, plus unknown-field
 * bytes. The static ADAPTER, a CardContentAdapter2, is passed to the Message base class by both
 * constructors, since the shorter one delegates to the longer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ContactCard extends Message<ContactCard, CardContentBuilder3>
{
    public static final ProtoAdapter<ContactCard> ADAPTER;
    public PhoneContact2 phone_contact;
    public String text;
    public List<Button4> buttons;
    public String title;
    public HyperLink hyper_link;
    public Integer type;
    public String name;
    public ImageInfo3 image;
    public ImageInfo3 image_dark;
    public List<CardList> data_list;
    
    public ContactCard(final PhoneContact2 phoneContact2, final String s, final List<Button4> list, final String s2, final HyperLink hyperLink, final Integer n, final String s3, final ImageInfo3 imageInfo3, final ImageInfo3 imageInfo4, final List<CardList> list2) {
        // Convenience form for building in code: it delegates with ByteString.EMPTY, so no
        // unknown-field bytes are attached.
        this(phoneContact2, s, list, s2, hyperLink, n, s3, imageInfo3, imageInfo4, list2, ByteString.EMPTY);
    }
    
    /**
     * Only buttons and data_list go through ListUtils15.immutableCopyOf, tagged with their field
     * names. The other eight values, null included, are stored as passed.
     */
    public ContactCard(final PhoneContact2 phone_contact, final String text, final List<Button4> list, final String title, final HyperLink hyper_link, final Integer type, final String name, final ImageInfo3 image, final ImageInfo3 image_dark, final List<CardList> list2, final ByteString byteString) {
        super(ContactCard.ADAPTER, byteString);
        this.phone_contact = phone_contact;
        this.text = text;
        this.buttons = ListUtils15.immutableCopyOf("buttons", list);
        this.title = title;
        this.hyper_link = hyper_link;
        this.type = type;
        this.name = name;
        this.image = image;
        this.image_dark = image_dark;
        this.data_list = ListUtils15.immutableCopyOf("data_list", list2);
    }
    
    @Override
    public CardContentBuilder3 newBuilder() {
        return null;
    }
    
    static {
        ADAPTER = new CardContentAdapter2();
    }
}
