/*
 * Provides a single shared click listener whose onClick does nothing at all.
 */
package app.ui;

import android.view.View;

public final class ExploreClickIgnorer implements View.OnClickListener {
    public static final ExploreClickIgnorer INSTANCE = new ExploreClickIgnorer();

    @Override
    public void onClick(View v) {

    }
}
