/*
 * A clickable span that passes its stored action key to a BannerActionHandler when it is tapped.
 */
package app.ui;

import android.view.View;

public final class BannerClickListener extends TouchableSpan {
    public final BannerActionHandler callback;
    public final String actionKey;

    public BannerClickListener(int color, BannerActionHandler callback, String actionKey) {
        // The same color is passed for both TouchableSpan colors, so the span does not change
        // color when pressed.
        super(color, color);
        this.callback = callback;
        this.actionKey = actionKey;
    }

    @Override
    public final void onClick(View view) {
        this.callback.handleAction(this.actionKey);
    }
}
