/*
 * Abstract source of reusable item views, looked up by adapter position and view type.
 */
package app.ui;

import android.view.View;

public abstract class CachedViewFactory {
    public abstract View getCachedView(int position, int viewType);
}
