/*
 * Contract for a view that shows a red dot with an optional count, and gives access to its title
 * view and its tag.
 */
package app.ui;

import android.view.View;

public interface RedDotView {
    boolean isVisible();

    void hideDotView();

    void markDot();

    void clearDot();

    void updateDot();
    
    void setDotCount(int count);
    
    View getTitleView();
    
    int getDotCount();
    
    boolean hasDot();

    String tag();
}
