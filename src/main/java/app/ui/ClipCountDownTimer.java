/*
 * Countdown timer that ticks once per second and writes a remaining-count message into a
 * fragment's text view, then a final message when it finishes. The count shown comes from a shared
 * mutable int holder that each tick decrements, not from the milliseconds the timer passes in.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ClipCountDownTimer extends CountDownTimer {
    public final IntHolder textHolder;
    public final LoadingFragment fragment;

    @Override
    public final void onFinish() {
        TextView textView = (TextView) fragment.panel.getValue();
        Context sceneContext = fragment.getSceneContext();
        Resources resources;
        String string;
        // Without a scene context or its resources, the text is cleared by setting null.
        if (sceneContext != null && (resources = sceneContext.getResources()) != null) {
            string = resources.getString(R.string.cs1);
        } else {
            string = null;
        }
        textView.setText(string);
    }

    @Override
    public final void onTick(long j) {
        // Only positive counts are displayed, but the holder is decremented on every tick, so it
        // can drop below zero. For example, a holder of 1 shows 1, then holds 0, and later ticks
        // show nothing.
        if (this.textHolder.element > 0) {
            TextView textView = (TextView) fragment.panel.getValue();
            Context sceneContext = fragment.getSceneContext();
            Resources resources;
            String string;
            if (sceneContext != null && (resources = sceneContext.getResources()) != null) {
                // Formats the string resource with the holder's current value as its single
                // argument.
                string = resources.getString(R.string.cs2, Integer.valueOf(this.textHolder.element));
            } else {
                string = null;
            }
            textView.setText(string);
        }
        this.textHolder.element--;
    }

    public ClipCountDownTimer(IntHolder intHolder, LoadingFragment loadingFragment, long j) {
        // Total duration is the given milliseconds, with a fixed tick interval of 1000 ms.
        super(j, 1000L);
        this.textHolder = intHolder;
        this.fragment = loadingFragment;
    }
}
