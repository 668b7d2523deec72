/*
 * Singleton click listener whose onClick does nothing; the static instance lets every caller share
 * one object.
 */
package app.ui;

import android.view.View;

public final class PlaybookNoOpClickListener implements View.OnClickListener {
    public static final PlaybookNoOpClickListener instance = new PlaybookNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
