/*
 * Pairs a linked list of integer ids with a public size limit that starts at 100000.
 */
package app.ui;

import java.util.LinkedList;

public final class BoundedIdQueue {
    public int maxSize;
    public final LinkedList<Integer> ids;

    public BoundedIdQueue() {
        this.maxSize = 100000;
        this.ids = new LinkedList<>();
    }
}
