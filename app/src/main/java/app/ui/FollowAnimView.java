/*
 * Declares what an animated view gives its host: icon, label and arrow views, collapsed and
 * expanded widths, and state calls.
 */
package app.ui;

import android.view.View;

public interface FollowAnimView {
    View getArrowView();

    int getCollapsedWidth();

    View getIconView();

    View getLabelView();

    int getExpandedWidth();

    boolean isShown();

    void bind(Object obj);

    void dismiss();

    void clear();

    void reset();

    void setExpanded(boolean expanded);

    void onRelease();
}
