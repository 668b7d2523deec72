/*
 * Collects decoded ContactCard fields; build() hands them, together with the unknown-field bytes,
 * to ContactCard's constructor in that constructor's own order, starting with phoneContact.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardContentBuilder3 extends Message.Builder<ContactCard, CardContentBuilder3> {
    public String text;
    public String title;
    public Dialog2 phoneContact;
    /**
     * The list comes from EmptyListHolder.newMutableList and is final, so the decoder appends to
     * it instead of replacing it.
     */
    public final ItemList9<Button4> buttons = EmptyListHolder.newMutableList();
    public String name;
    public Image2 image;
    public Integer type;
    public HyperLink hyperLink;
    public Image2 imageDark;
    public final ItemList9<CardList> dataList = EmptyListHolder.newMutableList();

    @Override
    public final ContactCard build() {
        return new ContactCard(this.phoneContact, this.text, this.buttons, this.title, this.hyperLink, this.type, this.name, this.image, this.imageDark, this.dataList, buildUnknownFields());
    }
}
