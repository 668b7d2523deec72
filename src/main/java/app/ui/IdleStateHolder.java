/*
 * Keeps the base holder setup, passing false as the third flag.
 */
package app.ui;

import android.view.View;

public final class IdleStateHolder extends CountdownStickerHolder {
    public IdleStateHolder(View view, boolean enabled) {
        super(view, enabled, false);
    }
}
