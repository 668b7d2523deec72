/*
 * Copies a list into a new LinkedList in the same order; a null list throws NullPointerException.
 */
package app.ui;

import java.util.LinkedList;
import java.util.List;

public final class ListUtils13 {
    public static final <T> LinkedList<T> copyToLinkedList(List<? extends T> list) {
        LinkedList<T> linkedList = new LinkedList<>();
        linkedList.addAll(list);
        return linkedList;
    }
}
