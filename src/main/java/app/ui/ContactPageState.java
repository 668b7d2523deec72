/*
 * Immutable record of one contact page: its owner, paged TopAvatarItem list, title, selection flag
 * and index. All fields are set once in the constructor.
 */
package app.ui;

public final class ContactPageState implements PageEntry {
    public final PageOwner owner;
    public final ItemList7<TopAvatarItem> pagedItems;
    public final String title;
    public final boolean selected;
    public final int index;

    public ContactPageState(PageOwner owner, ItemList7<TopAvatarItem> pagedItems, String title, boolean selected, int index) {
        this.owner = owner;
        this.pagedItems = pagedItems;
        this.title = title;
        this.selected = selected;
        this.index = index;
    }
}
