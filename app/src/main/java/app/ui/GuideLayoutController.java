/*
 * Declares a guide layout contract for offset, bounds, size, enable state, reset and detach.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;

public interface GuideLayoutController {

    int getOffset();

    void onDetach();

    void reset();

    void setBounds(Rect rect);

    void setEnabled(boolean z);

    void setSize(Pair<Integer, Integer> pair);
}
