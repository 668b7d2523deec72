/*
 * Supplies the anchor layout and view for a click, plus the click's x and y position.
 */
package app.ui;

import android.view.View;

public interface ClickAnchorSource {
    MarkdownHolder getAnchorLayout();

    View getAnchorView();

    float getClickX();

    float getClickY();
}
