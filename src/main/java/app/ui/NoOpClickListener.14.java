package app.ui;

import android.view.View;

/**
 * A shared listener that ignores every click; INSTANCE can be reused instead of creating new ones.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
