/*
 * Mutable collector used while a CardMessage2 is decoded: CardMessageAdapter2 assigns singular
 * fields directly and appends to the three lists, then calls build once to produce the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardMessageBuilder2 extends Message.Builder<CardMessage2, CardMessageBuilder2>
{
    public String text;
    /**
     * Created in the constructor and never reassigned; the decoder calls add on it once for each
     * repeated tag-2 element.
     */
    public final ItemList9 buttons;
    public String title;
    public HyperLink hyperLink;
    public Integer type;
    public final ItemList9 dataList;
    public String name;
    public Integer buttonLayout;
    public Integer interactionType;
    public ImageInfo3 image;
    public ImageInfo3 imageDark;
    public RichText2 description;
    public Boolean nonDismissable;
    public final ItemList9 lists;
    
    public CardMessageBuilder2() {
        this.buttons = ListUtils15.newMutableList();
        this.dataList = ListUtils15.newMutableList();
        this.lists = ListUtils15.newMutableList();
    }
    
    @Override
    public final CardMessage2 build() {
        // Arguments follow the CardMessage2 constructor's order, so a reordering there must be
        // mirrored here. buildUnknownFields supplies the bytes of fields the decoder did not
        // recognize.
        return new CardMessage2(this.text, this.buttons, this.title, this.hyperLink, this.type, this.dataList, this.name, this.buttonLayout, this.interactionType, this.image, this.imageDark, this.description, this.nonDismissable, this.lists, this.buildUnknownFields());
    }
}
