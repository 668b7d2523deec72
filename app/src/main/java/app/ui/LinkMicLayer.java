/*
 * Contract for one link-mic layer that wraps an Android View: it is attached to a parent
 * ViewGroup, bound to a user id, placed by bounds, index and z-order, then shown, hidden or
 * released.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public interface LinkMicLayer {
    void attachTo(ViewGroup parent, int maxCount, boolean overwrite, boolean defaultSize);

    void bindId(String userId);

    void clearView();

    void hide();

    void init();

    void setVisible(boolean isVisible);

    String getLinkMicId();

    void setZOrder(int order);

    void setIndex(int index);

    void setBounds(Rect rect);

    void setBlocked(boolean isBlocked);

    void setUserId(String userId);

    int getIndex();

    boolean isShowing();

    void release();

    void show();

    View getView();
}
