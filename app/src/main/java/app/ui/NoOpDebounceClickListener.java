/*
 * Click listener on the debounced base, built with the value 300, whose debounced click handler is
 * empty.
 */
package app.ui;

import android.view.View;

public final class NoOpDebounceClickListener extends DebouncedClickListener13 {
    public NoOpDebounceClickListener() {
        super(300L);
    }

    @Override
    public final void onDebouncedClick(View v) {
    }
}
