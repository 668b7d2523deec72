/*
 * Shared click listener whose onClick ignores the view; PlaceholderViewHolder installs its single
 * INSTANCE instead of creating one per row.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {

    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    public void onClick(View v) {
    }
}
