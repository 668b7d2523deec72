/*
 * Singleton click listener whose handler only reads the log level and leaves the view unchanged.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = LogUtils.level;
    }
}
