/*
 * Immutable pair of integer pairs; the no-argument constructor fills both with (-1, -1).
 */
package app.ui;

import kotlin.Pair;

public final class ScenePairConfig implements PostModeMarker {

    public final Pair<Integer, Integer> first;
    public final Pair<Integer, Integer> second;

    public ScenePairConfig() {
        this(
                new Pair<>(-1, -1),
                new Pair<>(-1, -1)
        );
    }

    public ScenePairConfig(
            final Pair<Integer, Integer> first,
            final Pair<Integer, Integer> second
    ) {
        this.first = first;
        this.second = second;
    }

}
