/*
 * Countdown listener that writes the remaining whole seconds into a text view on each tick and
 * passes the finish on to an optional hook.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownViewCallback implements CountdownListener {
    public final CountdownFinishCallback finishCallback;
    public final TextView textView;

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        CountdownFinishCallback countdownFinishCallback = this.finishCallback;
        // With a null hook, finishing does nothing.
        if (countdownFinishCallback != null) {
            countdownFinishCallback.onFinish();
        }
    }

    @Override
    public void onTick(long millis) {
        TextView textView = this.textView;
        if (textView != null) {
            // Adding one after integer division rounds up, so 2400 ms left shows 3 and 999 ms
            // shows 1; the value is then formatted into a string resource.
            textView.setText(ResourceUtils4.getStringFormatted(R.string.wzl, Long.valueOf((millis / 1000) + 1)));
        }
    }

    public CountdownViewCallback(CountdownFinishCallback finishCallback, ScalableTextView2 textView) {
        this.finishCallback = finishCallback;
        this.textView = textView;
    }
}
