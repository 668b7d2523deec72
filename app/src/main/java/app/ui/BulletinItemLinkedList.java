/*
 * Doubly linked list of bulletin items that grows only at its tail; head is set once, by the first
 * append, and each later append links a new node after tail.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

public final class BulletinItemLinkedList<T> {
    public BulletinItemNode<T> head;
    public BulletinItemNode<T> tail;

    public BulletinItemLinkedList() {
    }

    public final void append(BulletinBaseItem bulletinBaseItem) {
        // On an empty list the one new node becomes both head and tail.
        if (this.head == null) {
            BulletinItemNode<T> next = new BulletinItemNode<>(bulletinBaseItem);
            this.head = next;
            this.tail = next;
            return;
        }
        BulletinItemNode<T> current = new BulletinItemNode<>(bulletinBaseItem);
        BulletinItemNode<T> lastNode = this.tail;
        if (lastNode != null) {
            lastNode.next = current;
        }
        current.prev = lastNode;
        this.tail = current;
    }
}
