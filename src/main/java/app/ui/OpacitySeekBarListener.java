/*
 * Drives the opacity slider of a MaskTextPanelFragment. On touch start it calls
 * animateThumb(true), positions the floating percentage label, slides the label out and begins a
 * key-frame edit. During a user drag it sends progress/100 to updateAlpha and refreshes the title
 * and the label. On touch end it calls animateThumb(false), commits progress/100 through
 * commitAlpha and fades the label out.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MaskTextPanelFragment owner;
    public final View anchorView;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        NegativeProgressSeekBar negativeProgressSeekBar = null;
        if (seekBar instanceof NegativeProgressSeekBar) {
            negativeProgressSeekBar = (NegativeProgressSeekBar) seekBar;
        }
        if (negativeProgressSeekBar != null) {
            negativeProgressSeekBar.animateThumb(true);
        }
        // The label is placed before it slides out, so it starts at the current thumb position
        // rather than a stale one.
        updateLabel(seekBar);
        TuxTextView tuxTextView = this.owner.cancelTextView;
        if (tuxTextView != null) {
            ViewAnimUtils.slideOut(tuxTextView, 0L, 0.0f, null, 7);
        }
        // The key-frame API comes from a property delegate on the owner and may be null, in which
        // case no edit begins.
        KeyFrameApi keyFrameApi = (KeyFrameApi) this.owner.keyFrameApi.getValue(this.owner, MaskTextPanelFragment.propertyDelegates[1]);
        if (keyFrameApi != null) {
            keyFrameApi.beginEdit();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only a non-null bar commits. For example, progress 75 commits alpha 0.75 after the
        // updateAlpha calls made during the drag.
        if (seekBar != null) {
            if (seekBar instanceof NegativeProgressSeekBar) {
                NegativeProgressSeekBar negativeProgressSeekBar = (NegativeProgressSeekBar) seekBar;
                if (negativeProgressSeekBar != null) {
                    negativeProgressSeekBar.animateThumb(false);
                }
            }
            ((AdjustOpacityActions) this.owner.getActions()).commitAlpha.invoke(Float.valueOf(((float) seekBar.getProgress()) / 100.0f));
            TuxTextView tuxTextView = this.owner.cancelTextView;
            if (tuxTextView != null) {
                ViewAnimations.fadeOut(tuxTextView, null, 15);
            }
        }
    }

    // Shows the current progress above the thumb, clamped to the anchor view's bounds.
    public final void updateLabel(SeekBar seekBar) {
        int measuredWidth;
        int paddingStart = seekBar.getPaddingStart();
        int paddingEnd = seekBar.getPaddingEnd();
        // Track width excludes padding; for example, a measured width of 240 with 20 padding on
        // each side gives 200.
        int measuredWidth2 = (seekBar.getMeasuredWidth() - paddingStart) - paddingEnd;
        if (!(seekBar instanceof NegativeProgressSeekBar)) {
            return;
        }
        TuxTextView tuxTextView = this.owner.cancelTextView;
        if (tuxTextView != null) {
            tuxTextView.setText(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(((NegativeProgressSeekBar) seekBar).getActualProgress()).append((char) 37)));
        }
        TuxTextView tuxTextView2 = this.owner.cancelTextView;
        if (tuxTextView2 == null || (measuredWidth = tuxTextView2.getMeasuredWidth()) == 0) {
            // A fallback width of 53 dp applies when the label is missing or not yet measured
            // (width 0), so the centering math still has a value.
            measuredWidth = DimenUtils.toPx(DpConverter.dp(53));
        }
        NegativeProgressSeekBar negativeProgressSeekBar = (NegativeProgressSeekBar) seekBar;
        float scale = negativeProgressSeekBar.getScale();
        // Left edge that centers the label on the thumb: x 0, padding 20, scale 0.5, track 200 and
        // label width 60 give 0+20+100-30=90.
        double d2 = negativeProgressSeekBar.getX() + paddingStart + scale * measuredWidth2 - measuredWidth / 2.0d;
        TuxTextView tuxTextView3 = this.owner.cancelTextView;
        if (tuxTextView3 != null) {
            int i = (int) d2;
            // The right limit keeps a 5.5 dp gap from the anchor's right edge. The 5.5 dp left
            // limit is checked after it, so the left limit wins when the two conflict.
            int width = (this.anchorView.getWidth() - measuredWidth) - DimenUtils.toPx(DpConverter.dp(5.5d));
            if (i > width) {
                i = width;
            }
            ViewPaddingUtils.setMargins(tuxTextView3, Integer.valueOf(i < DimenUtils.toPx(DpConverter.dp(5.5d)) ? DimenUtils.toPx(DpConverter.dp(5.5d)) : i), null, null, null, false, 30);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user-initiated changes push alpha; programmatic progress changes still refresh the
        // title and the label.
        if (z) {
            ((AdjustOpacityActions) this.owner.getActions()).updateAlpha.invoke(Float.valueOf(((float) i) / 100.0f));
        }
        TextView textView = this.owner.titleTextView;
        if (textView != null) {
            textView.setText(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(i).append((char) 37)));
        }
        updateLabel(seekBar);
    }

    public OpacitySeekBarListener(MaskTextPanelFragment maskTextPanelFragment, View view) {
        this.owner = maskTextPanelFragment;
        this.anchorView = view;
    }
}
