/*
 * Updates the animation-duration labels of a video animation fragment as a posted task. The
 * fragment exposes a start label and an end label view, and each holds two text views, R.id.auz
 * and R.id.av0. The task writes the duration text into both auz views and aligns the text size of
 * all four views. It then splits the start label's measured width between av0 and auz by the
 * progress fraction, and finally hands a follow-up runnable to the start label. run wraps that
 * work in trace markers and a throwable filter.
 */
package app.ui;

import Y.ARunnableS93S0100000_8;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimDurationRunnable implements Runnable {
    public final VideoAnimFragment fragment;
    /**
     * Progress and total give the fraction progress / total of the width that goes to the auz
     * views; the rest goes to av0.
     */
    public final float progress;
    public final float total;
    public final String durationText;

    public AnimDurationRunnable(VideoAnimFragment videoAnimFragment, float f, float f2, String str, long j, long j2) {
        this.fragment = videoAnimFragment;
        this.progress = f;
        this.total = f2;
        this.durationText = str;
    }

    /**
     * Each label and child view is read afresh through the fragment and skipped when null, so the
     * update still works when either label is absent.
     */
    public final void updateDurationViews() {
        View startLabel = this.fragment.getStartLabel();
        // Both widths come from the start label only. For a 300 px label with progress 1 and total
        // 3, av0 gets 300 * (1 - 1/3) = 200 and auz gets 300 * 1/3 = 100. A null start label makes
        // both widths 0.
        float measuredWidth = ((float) (startLabel != null ? startLabel.getMeasuredWidth() : 0)) * (1.0f - (this.progress / this.total));
        View startLabel2 = this.fragment.getStartLabel();
        float measuredWidth2 = ((float) (startLabel2 != null ? startLabel2.getMeasuredWidth() : 0)) * (this.progress / this.total);
        View endLabel = this.fragment.getEndLabel();
        View findViewById = endLabel == null ? null : endLabel.findViewById(R.id.auz);
        if (findViewById != null) {
            ((TextView) findViewById).setText(this.durationText);
        }
        View startLabel3 = this.fragment.getStartLabel();
        View findViewById2 = startLabel3 == null ? null : startLabel3.findViewById(R.id.auz);
        if (findViewById2 != null) {
            ((TextView) findViewById2).setText(this.durationText);
        }
        View endLabel2 = this.fragment.getEndLabel();
        View findViewById3 = endLabel2 == null ? null : endLabel2.findViewById(R.id.av0);
        if (findViewById3 != null) {
            VideoAnimFragment videoAnimFragment = this.fragment;
            TextView textView = (TextView) findViewById3;
            float textSize = textView.getPaint().getTextSize();
            View startLabel4 = videoAnimFragment.getStartLabel();
            View findViewById4 = startLabel4 == null ? null : startLabel4.findViewById(R.id.auz);
            Paint paint = findViewById4 == null ? null : ((TextView) findViewById4).getPaint();
            // If the start label has no auz view, its size falls back to the end av0 size, so the
            // minimum is just that size.
            float textSize2 = textSize;
            if (paint != null) {
                textSize2 = paint.getTextSize();
            }
            // getTextSize returns pixels, so the sizes below are set with COMPLEX_UNIT_PX and the
            // unit stays the same. All four views take the smaller size, so 42 and 36 px give 36
            // px. This alignment only happens when the end label has an av0 view.
            float fMin = Math.min(textSize, textSize2);
            View startLabel5 = videoAnimFragment.getStartLabel();
            View findViewById5 = startLabel5 == null ? null : startLabel5.findViewById(R.id.av0);
            if (findViewById5 != null) {
                ((TextView) findViewById5).setTextSize(TypedValue.COMPLEX_UNIT_PX, fMin);
            }
            View endLabel3 = videoAnimFragment.getEndLabel();
            View findViewById6 = endLabel3 == null ? null : endLabel3.findViewById(R.id.av0);
            if (findViewById6 != null) {
                ((TextView) findViewById6).setTextSize(TypedValue.COMPLEX_UNIT_PX, fMin);
            }
            View startLabel6 = videoAnimFragment.getStartLabel();
            View findViewById7 = startLabel6 == null ? null : startLabel6.findViewById(R.id.auz);
            if (findViewById7 != null) {
                ((TextView) findViewById7).setTextSize(TypedValue.COMPLEX_UNIT_PX, fMin);
            }
            View endLabel4 = videoAnimFragment.getEndLabel();
            View findViewById8 = endLabel4 != null ? endLabel4.findViewById(R.id.auz) : null;
            if (findViewById8 != null) {
                ((TextView) findViewById8).setTextSize(TypedValue.COMPLEX_UNIT_PX, fMin);
            }
        }
        // Widths are written straight into the existing layout params; a view without params keeps
        // its width.
        View startLabel7 = this.fragment.getStartLabel();
        View findViewById9 = startLabel7 == null ? null : startLabel7.findViewById(R.id.av0);
        if (findViewById9 != null) {
            ViewGroup.LayoutParams layoutParams = findViewById9.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) measuredWidth;
            }
        }
        View endLabel5 = this.fragment.getEndLabel();
        View findViewById10 = endLabel5 == null ? null : endLabel5.findViewById(R.id.av0);
        if (findViewById10 != null) {
            ViewGroup.LayoutParams layoutParams2 = findViewById10.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.width = (int) measuredWidth;
            }
        }
        View startLabel8 = this.fragment.getStartLabel();
        View findViewById11 = startLabel8 == null ? null : startLabel8.findViewById(R.id.auz);
        if (findViewById11 != null) {
            ViewGroup.LayoutParams layoutParams3 = findViewById11.getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.width = (int) measuredWidth2;
            }
        }
        View endLabel6 = this.fragment.getEndLabel();
        View findViewById12 = endLabel6 == null ? null : endLabel6.findViewById(R.id.auz);
        if (findViewById12 != null) {
            ViewGroup.LayoutParams layoutParams4 = findViewById12.getLayoutParams();
            if (layoutParams4 != null) {
                layoutParams4.width = (int) measuredWidth2;
            }
        }
        // Handed to HandlerHook.viewPost with the fragment and the code 103, only after all label
        // changes are made and only when a start label exists.
        VideoAnimFragment videoAnimFragment2 = this.fragment;
        View startLabel9 = videoAnimFragment2.getStartLabel();
        if (startLabel9 != null) {
            HandlerHook.viewPost(startLabel9, new ARunnableS93S0100000_8(videoAnimFragment2, 103));
        }
    }

    @Override
    public final void run() {
        // The begin and end markers bracket the update. A throwable that
        // ExceptionFilter.shouldIgnore accepts is swallowed, so END is still recorded; any other
        // throwable is rethrown before END.
        CanaryTraceManager.BEGIN("VideoAnimFragment@2251.setAnimDuration$1$1");
        try {
            updateDurationViews();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        CanaryTraceManager.END("VideoAnimFragment@2251.setAnimDuration$1$1");
    }
}
