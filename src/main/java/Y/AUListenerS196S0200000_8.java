/*
 * Turns the time an animation has run into a stepped integer level. Index 0 publishes the level to
 * AutoCutController's getPunishLevel, and index 1 formats it into CaptionListPanel's title text.
 * The elapsed milliseconds come from the updating animator's fraction times the duration of the
 * ValueAnimator held in l0, and l1 holds the target.
 */
package Y;

import app.ui.AutoCutController;
import app.ui.CaptionListPanel;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

public class AUListenerS196S0200000_8 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;

    public AUListenerS196S0200000_8(Object first, Object second, int i) {
        this.$t = i;
        this.l0 = first;
        this.l1 = second;
    }

    public static final void onAnimationUpdate$0(AUListenerS196S0200000_8 listener, ValueAnimator valueAnimator) {
        // Multiplies the fraction by the duration of l0's animator and truncates to whole
        // milliseconds.
        int elapsed = (int) (valueAnimator.getAnimatedFraction() * ((ValueAnimator) listener.l0).getDuration());
        // One step per 100 ms up to 6 s, per 200 ms up to 10 s, per 300 ms after that
        int level;
        // The steps meet at the boundaries: 6000 ms gives 60 and 10000 ms gives 80. Some other
        // values: 3000 ms gives 30, 8000 gives 60 + 2000/200 = 70, and 12000 gives 80 + 2000/300 =
        // 86 by integer division.
        if (elapsed >= 0) {
            if (elapsed < 6001) {
                level = elapsed / 100;
            } else if (6000 <= elapsed && elapsed < 10001) {
                level = (elapsed - 6000) / 200 + 60;
            } else {
                level = (elapsed - 10000) / 300 + 80;
            }
        } else {
            level = (elapsed - 10000) / 300 + 80;
        }
        ((AutoCutController) listener.l1).getPunishLevel.setValue(level);
    }

    public static final void onAnimationUpdate$1(AUListenerS196S0200000_8 listener, ValueAnimator valueAnimator) {
        // Computes the level the same way as handler 0.
        int elapsed = (int) (valueAnimator.getAnimatedFraction() * ((ValueAnimator) listener.l0).getDuration());
        int level;
        if (elapsed >= 0) {
            if (elapsed < 6001) {
                level = elapsed / 100;
            } else if (6000 <= elapsed && elapsed < 10001) {
                level = (elapsed - 6000) / 200 + 60;
            } else {
                level = (elapsed - 10000) / 300 + 80;
            }
        } else {
            level = (elapsed - 10000) / 300 + 80;
        }
        // Without a scene context the string resource cannot be read, so this frame leaves the
        // title unchanged.
        Context context = ((CaptionListPanel) listener.l1).getSceneContext();
        if (context == null) {
            return;
        }
        TextView textView = ((CaptionListPanel) listener.l1).titleText;
        if (textView != null) {
            // Locale.ENGLISH keeps the digits in ASCII whatever the device locale is. The level is
            // the only format argument.
            textView.setText(ViewUtils5.formatString(Locale.ENGLISH, context.getString(R.string.djp),
                    Arrays.copyOf(new Object[]{Integer.valueOf(level)}, 1)));
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
