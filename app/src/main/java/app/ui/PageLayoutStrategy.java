/*
 * Strategy for sizing pager pages: a height or width from an input size, a paired size, a default
 * size, an enabled flag and a padding choice.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public interface PageLayoutStrategy {
    int getPageHeight(int i);

    int getPageWidth(int i);

    Pair getPageSize(int i, int i1);

    Pair getDefaultPageSize();

    boolean isEnabled();

    boolean usesPagerPadding(int i, View view);
}
