/*
 * Contract to read a size pair, reset, toggle visibility, set height.
 */
package app.ui;

import kotlin.Pair;

public interface LayoutSizeController {
    Pair<Integer, Integer> getSize();

    void reset();

    void setVisible(boolean visible);

    void setHeight(int height);
}
