/*
 * Callback for one item view: a reset hook that does nothing unless overridden, plus required move
 * and selection notifications.
 */
package app.ui;

import android.view.View;

public abstract class ItemViewCallback {
    public void onItemViewReset(View view) {
    }

    public abstract void onItemViewMoved(View view, float offset);

    public abstract void onItemViewSelected(int position, View view);
}
