/*
 * Contract for a scroll helper that binds a recycler, picks target positions, resets and tracks
 * row lists.
 */
package app.ui;

import java.util.List;

public interface MixScrollController {
    void bindRecycler(ViewRecycler2 holder);

    int findTargetPosition(int scrollState, ViewRecycler2 controller);

    void reset();

    void updateRows(List<Integer> rows);

    void onScrollStateChanged();

    void diffRows(List<Integer> topRows, List<Integer> bottomRows);
}
