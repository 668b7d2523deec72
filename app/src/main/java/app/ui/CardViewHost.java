/*
 * Contract for a card that hands out a pair of views and can be asked to refresh.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public interface CardViewHost {
    Pair<View, View> getViewPair();

    void refresh();
}
