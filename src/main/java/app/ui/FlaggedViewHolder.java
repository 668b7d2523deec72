/*
 * Plain holder carrying one mutable flag, false until a caller sets it.
 */
package app.ui;

import android.view.View;

public final class FlaggedViewHolder extends DelegateViewHolder2 {
    public boolean flagged;

    public FlaggedViewHolder(View view) {
        super(view);
    }
}
