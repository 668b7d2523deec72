/*
 * Holder for one mutable ArrayList of Integer ids, created empty.
 */
package app.ui;

import java.util.ArrayList;

public final class IdListHolder {
    public final ArrayList<Integer> ids = new ArrayList();
}
