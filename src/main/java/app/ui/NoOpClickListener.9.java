package app.ui;

import android.view.View;

/**
 * Stateless listener whose click does nothing; one shared instance suffices.
 */
public final class NoOpClickListener implements android.view.View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
