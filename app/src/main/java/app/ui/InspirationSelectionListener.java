/*
 * Receives, for an index, the positions InspirationIndexSelector reports as newly visible.
 */
package app.ui;

import java.util.List;

public interface InspirationSelectionListener {
    void onSelectionChanged(int index, List<Integer> positions);
}
