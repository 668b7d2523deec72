/*
 * Holds mutable state for an obstruction pass: sets of parent views and ids, view-to-id maps, a
 * tracker and a found flag.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

public final class ObstructionState {
    public final HashSet<View> parentViews = new HashSet<>();
    public final HashMap<View, String> rectViewIds = new HashMap<>();
    public final HashSet<String> parentIds = new HashSet<>();
    public final HashMap<View, String> viewToIds = new HashMap<>();
    public ViewTracker tracker;
    public boolean obstructionFound;
}
