package app.ui;

import android.view.View;

/**
 * Looks up views by adapter position and reports whether a position has one.
 */
public interface SugViewProvider {
    boolean hasViewAt(int position);

    View getView(int position);

    /**
     * Inflates the layout, ready to go into a parent.
     */
    View inflate(int layoutId);
}
