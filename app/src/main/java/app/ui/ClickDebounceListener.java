package app.ui;

import android.view.View;

// Ignores clicks that come within one second of the last accepted click.
public final class ClickDebounceListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public long lastClickTime;

    public ClickDebounceListener(View.OnClickListener onClickListener) {
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Ignored clicks leave lastClickTime unchanged. With a last accepted click at 10000, a
        // click at 10999 is dropped and one at 11000 passes. abs also lets a click through after
        // the clock goes back.
        if (Math.abs(this.lastClickTime - System.currentTimeMillis()) >= 1000) {
            this.lastClickTime = System.currentTimeMillis();
            this.delegate.onClick(view);
        }
    }
}
