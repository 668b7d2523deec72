/*
 * Immutable holder for a list of integer ids, stored as passed.
 */
package app.ui;

import java.util.List;

public final class IdListHolder2 {
    public final List<Integer> ids;

    public IdListHolder2(List<Integer> ids) {
        this.ids = ids;
    }
}
