/*
 * Builds an ObjectList from varargs listeners, skipping null elements and keeping the rest in
 * order.
 */
package app.ui;

import java.util.ArrayList;

public final class ListBuilder {
    public static final ObjectList of(EffectListener2... elements) {
        ObjectList list = new ObjectList();
        // This cast requires the list's items field to be an ArrayList.
        ArrayList delegate = (ArrayList) list.items;

        for (EffectListener2 element : elements) {
            if (element != null) {
                delegate.add(element);
            }
        }
        return list;
    }
}
