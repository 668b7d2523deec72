/*
 * GuideLayoutController that does nothing: every setter and lifecycle call is ignored, and
 * getOffset always reports zero.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;

public final class EmptySeatListener implements GuideLayoutController {
    @Override
    public void onDetach() {
    }

    @Override
    public void setSize(Pair<Integer, Integer> size) {
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public void setBounds(Rect rect) {
    }

    @Override
    public void setEnabled(boolean visible) {
    }

    @Override
    public void reset() {
    }
}
