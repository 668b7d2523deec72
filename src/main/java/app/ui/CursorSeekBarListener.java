/*
 * Drives a floating time label for a NegativeProgressSeekBar. While the thumb moves, the label's
 * text and horizontal position follow the progress. Touch start fades the label in and pauses the
 * editor's player. Release fades the label out and pushes the final progress to the fragment's
 * timeline. For other SeekBar types, only the label reset and fade-out on release take effect.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.util.Arrays;
import java.util.Locale;

public final class CursorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CategoryFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        updateHeader(seekBar);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar instanceof NegativeProgressSeekBar) {
            ((NegativeProgressSeekBar) seekBar).animateThumb(true);
            updateHeader(seekBar);
            TuxTextView headerText = this.fragment.getHeaderText();
            if (headerText != null) {
                ViewAnimUtils.fadeIn$default(headerText, 0L, 0.0f, null, 7);
            }
            // Pausing keeps playback from advancing while the thumb is being dragged.
            EditorContext2 editorSession = this.fragment.getEditorSession();
            if (editorSession != null) {
                EditPlayer player = editorSession.getPlayer();
                if (player != null) {
                    player.pause(false);
                }
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        TuxTextView headerText = this.fragment.getHeaderText();
        if (headerText != null) {
            // Alpha is reset to fully opaque so the fade-out starts from full visibility, wherever
            // the fade-in had reached.
            ViewUtils5.setAlpha(headerText, 1.0f);
        }
        TuxTextView headerText2 = this.fragment.getHeaderText();
        if (headerText2 != null) {
            ViewAnimUtils.fadeOut$default(headerText2, 0L, null, null, 15);
        }
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar negativeProgressSeekBar = (NegativeProgressSeekBar) seekBar;
            negativeProgressSeekBar.animateThumb(false);
            // Only release writes progress to the timeline; during a drag, only the label changes.
            this.fragment.getTimeline().setProgress(negativeProgressSeekBar.getActualProgress());
        }
    }

    // Shows the progress in seconds above the thumb, rounded down to one decimal.
    public final void updateHeader(SeekBar seekBar) {
        int paddingStart = seekBar.getPaddingStart();
        int paddingEnd = seekBar.getPaddingEnd();
        // Track width excludes both paddings, so scale times this width gives the thumb's offset
        // inside the usable track.
        int measuredWidth = (seekBar.getMeasuredWidth() - paddingStart) - paddingEnd;
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar negativeProgressSeekBar = (NegativeProgressSeekBar) seekBar;
            TextView headerText = this.fragment.getHeaderText();
            if (headerText != null) {
                // The number is formatted with Locale.ENGLISH rather than the device locale.
                Locale locale = Locale.ENGLISH;
                Object[] objArr = new Object[1];
                // Dividing by 10 and flooring at one decimal rounds toward negative infinity; for
                // example, 125 gives 12.5s and -3.5 gives -0.4s.
                float actualProgress = negativeProgressSeekBar.getActualProgress() / 10.0f;
                float scaleFactor = 10;
                objArr[0] = Float.valueOf(((float) Math.floor(actualProgress * scaleFactor)) / scaleFactor);
                headerText.setText(ViewUtils5.format(locale, "%.1fs", Arrays.copyOf(objArr, 1)));
            }
            View headerView = this.fragment.getHeaderText();
            int measuredWidth2;
            // An unmeasured label reports width 0, so a width derived from 53 dp stands in until
            // layout has run.
            if (headerView == null || (measuredWidth2 = headerView.getMeasuredWidth()) == 0) {
                measuredWidth2 = DimensionUtils2.scaleForScreen(DpConverter2.dpToPx(53));
            }
            float scale = negativeProgressSeekBar.getScale();
            // Centers the label over the thumb; for example, x 0, padding 20, scale 0.5, track 400
            // and label 100 give 20 + 200 - 50 = 170.
            double x = negativeProgressSeekBar.getX() + paddingStart + scale * measuredWidth - measuredWidth2 / 2.0;
            TuxTextView headerText2 = this.fragment.getHeaderText();
            if (headerText2 != null) {
                // The int cast drops the fractional pixel of the computed position.
                RtlUtils4.placeView$default(headerText2, (int) x, null, null, null, false, 30);
            }
        }
    }

    public CursorSeekBarListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }
}
