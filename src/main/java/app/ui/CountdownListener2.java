/*
 * Countdown callbacks for a card. Each tick writes the remaining seconds into the text view
 * through a formatted string resource. Finishing runs the stored action, a ShowCardAction that
 * slides the card by its offset.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownListener2 implements CountdownListener {
    public final TuxTextView textView;
    public final CardAction action;

    @Override
    public final void onStart() {
    }

    public CountdownListener2(ShowCardAction showCardAction, TuxTextView tuxTextView) {
        this.action = showCardAction;
        this.textView = tuxTextView;
    }

    @Override
    public final void onFinish() {
        this.action.run();
    }

    // Shows the remaining whole seconds, rounded up.
    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textView = this.textView;
        if (textView != null) {
            // With 2500 ms left it shows 3; with 999 ms left it shows 1.
            textView.setText(DisplayUtils3.getStringFormatted(R.string.wzk, Long.valueOf((millisUntilFinished / ((long) 1000)) + 1)));
        }
    }
}
