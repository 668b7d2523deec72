/*
 * Pairs a view id with a set of Countable types, keeping the same set object that was passed in.
 */
package app.ui;

import java.util.Set;

public final class GestureTargets {
    public final int viewId;
    public final Set<Countable> types;


    public GestureTargets(Set types, int viewId) {
        this.types = types;
        this.viewId = viewId;
    }
}
