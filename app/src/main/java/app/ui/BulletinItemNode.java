/*
 * Node of the doubly linked item list, holding one item and links that start as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

public final class BulletinItemNode<T> {
    public BulletinItemNode<T> next;
    public BulletinItemNode<T> prev;
    public final T value;

    public BulletinItemNode(BulletinBaseItem item) {
        // The cast to T is unchecked, so a mismatched T fails only where value is read.
        this.value = (T) item;
        this.next = null;
        this.prev = null;
    }
}
