/*
 * Process-wide tracking state: two ordered lists that allow duplicate ids and two
 * insertion-ordered sets that drop them. The feature flag is read once, when the class loads.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CommentTrackState {
    public static final CommentTrackState INSTANCE = new CommentTrackState();
    public static final List<Integer> shownIds = new ArrayList<>();
    public static final List<Integer> orderedIds = new ArrayList<>();
    public static final Set<Integer> uniqueIds = new LinkedHashSet<>();
    public static final Set<Integer> loadedIds = new LinkedHashSet<>();
    public static final boolean featureEnabled = CommentLayoutSwitch.isEnabled();

}
