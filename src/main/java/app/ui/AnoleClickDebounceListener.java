/*
 * Click listener for a playable component's button, throttled through its superclass with 1000L.
 * Each accepted click disables the button first and then asks PlayableLifecycle to update the
 * component, so the button cannot fire again until other code re-enables it.
 */
package app.ui;

import android.view.View;

public final class AnoleClickDebounceListener extends ThrottledClickListener {
    public final TuxButton button;
    public final AnolePlayableComponent component;

    public AnoleClickDebounceListener(TuxButton tuxButton, AnolePlayableComponent playableComponent) {
        super(1000L);
        this.button = tuxButton;
        this.component = playableComponent;
    }

    @Override
    public final void onThrottledClick(View view) {
        this.button.setEnabled(false);
        PlayableLifecycle.update(this.component, false, true);
    }
}
