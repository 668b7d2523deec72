/*
 * Holds a list of any element type, exposed as List<Object>.
 */
package app.ui;

import java.util.List;

public final class ObjectListHolder {
    public final List<Object> items;

    public ObjectListHolder(List<? extends Object> items) {
        this.items = (List<Object>) items;
    }
}
