/*
 * Debounced click listener that passes 700 to its superclass and ignores every click.
 */
package app.ui;

import android.view.View;

public final class ClickDebounceListener2 extends DebouncedClickListener13 {
    public ClickDebounceListener2() {
        super(700L);
    }

    @Override
    public final void onDebouncedClick(View view) {
    }
}
