package app.ui;

import android.view.View;

/**
 * Looks up views by adapter position and reports whether a position has one.
 */
public interface SugViewProvider {
    boolean hasViewAt(int position);

    View getView(int position);
}
