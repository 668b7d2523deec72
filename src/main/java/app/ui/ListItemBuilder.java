/*
 * Mutable holder that ListItemAdapter fills field by field before calling build to produce a
 * ListItem9.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ListItemBuilder extends Message.Builder<ListItem9, ListItemBuilder>
{
    public String name;
    public String title;
    public final ItemList9 descriptions;
    public Icon3 icon;
    public Boolean disabled;
    public Boolean selected;
    public HyperLink hyperLink;
    public String listType;
    public String listStatus;
    public String id;
    
    public ListItemBuilder() {
        // descriptions starts empty and is final, so decoding only ever appends to it.
        this.descriptions = ListUtils15.newMutableList();
    }
    
    @Override
    public final ListItem9 build() {
        // Argument order must match the ListItem9 constructor; buildUnknownFields gives the bytes
        // of the unrecognized tags.
        return new ListItem9(this.name, this.title, this.descriptions, this.icon, this.disabled, this.selected, this.hyperLink, this.listType, this.listStatus, this.id, this.buildUnknownFields());
    }
}
