/*
 * Collects MenuItem3 fields during MenuItemAdapter.decode; build() passes them, subIcons and the
 * unknown-field bytes to MenuItem3's full constructor, whose parameter order begins with title and
 * link.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MenuItemBuilder extends Message.Builder<MenuItem3, MenuItemBuilder> {
    public String title;
    public String link;
    public CopyIcon icon;
    public String description;
    public String name;
    public Boolean newMessage;
    public ContactCard popup;
    public Integer type;
    public Integer sheetType;
    public Template3 subtitle;
    public String rightTitle;
    public RedDot2 redDot;
    /**
     * The list is final, so decoding appends icons to whatever newMutableList returned instead of
     * replacing the list.
     */
    public final ItemList9<CopyIcon> subIcons = EmptyListHolder.newMutableList();

    @Override
    public final MenuItem3 build() {
        return new MenuItem3(this.title, this.link, this.icon, this.description, this.name, this.newMessage, this.popup, this.type, this.sheetType, this.subtitle, this.rightTitle, this.redDot, this.subIcons, buildUnknownFields());
    }
}
