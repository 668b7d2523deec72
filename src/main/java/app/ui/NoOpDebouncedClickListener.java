/*
 * Click listener that passes 300L to DebouncedClickListener and does nothing when its debounced
 * callback fires.
 */
package app.ui;

import android.view.View;

/**
 * A DebouncedClickListener subclass with empty onDebouncedClick.
 */
public final class NoOpDebouncedClickListener extends DebouncedClickListener {
    public NoOpDebouncedClickListener() {
        super(300L);
    }

    @Override
    public final void onDebouncedClick(View v) {
    }
}
