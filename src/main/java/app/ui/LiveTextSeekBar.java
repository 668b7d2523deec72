/*
 * Seek bar with a number label that follows the thumb. The constructor inflates the layout, reads
 * the styled attributes and pushes them onto the label and seek bar. The first onMeasure places
 * the label once measured widths exist. After that, updateLabel runs through the
 * LiveTextSeekBarListener installed by setSeekbarListener, which shares the progress field and
 * skips updates equal to it.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveTextSeekBar extends FrameLayout {
    /**
     * Stays true until the first onMeasure has placed the label, and nothing sets it back to true,
     * so later measures leave placement to the listener.
     */
    public boolean needsPosition;
    public ScalableLabelView label;
    public SeekBar seekBar;
    public boolean smallThumb;
    public int textTopMargin;
    public int textSize = 0;
    public int textColor = 0;
    public int progress = 0;
    public int maxProgress = 5;

    public LiveTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.needsPosition = true;
        try {
            // The layout is inflated only when a host or top context is found; otherwise
            // findViewById returns null for both children, and every later null check skips them.
            if (ActivityUtils.getHostContextOrTop(context, true) != null) {
                FrameLayout.inflate(context, R.layout.h5m, this);
            }
            this.label = (ScalableLabelView) findViewById(R.id.tw6);
            this.seekBar = (SeekBar) findViewById(R.id.tw8);
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.LiveTextSeekBar);
                this.smallThumb = typedArray.getBoolean(R$styleable.LiveTextSeekBar_seekbar_if_thumb_small, false);
                this.progress = typedArray.getInteger(R$styleable.LiveTextSeekBar_seekbar_progress, 0);
                this.textColor = typedArray.getColor(R$styleable.LiveTextSeekBar_seekbar_text_color, -1);
                // Attribute defaults are progress 0, text colour -1, text size 14sp in pixels, max
                // 5 and top margin 0dp.
                this.textSize = typedArray.getDimensionPixelSize(R$styleable.LiveTextSeekBar_seekbar_text_size, (int) DisplayUtils.sp2px(14.0f));
                this.maxProgress = typedArray.getInteger(R$styleable.LiveTextSeekBar_seekbar_max_progress, 5);
                this.textTopMargin = (int) typedArray.getDimension(R$styleable.LiveTextSeekBar_seekbar_text_top_margin, (int) DisplayUtils.dp2px(0.0f));
                typedArray.recycle();
            }
            ScalableLabelView scalableLabelView = this.label;
            if (scalableLabelView != null) {
                scalableLabelView.setText(String.valueOf(this.progress));
                scalableLabelView.setTextColor(this.textColor);
                scalableLabelView.setTextSize(0, this.textSize);
            }
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setMax(this.maxProgress);
            }
            if (this.smallThumb && this.seekBar != null) {
                this.seekBar.setThumb(DisplayUtils.getDrawableResource(R.drawable.f9r));
            }
        } catch (Exception e) {
            Logger.error("LiveTextSeekbar", e.toString());
        }
    }

    public final void updateLabel(SeekBar seekBar) {
        // progress is stored before the label check so the listener's equality test sees the
        // latest value even when the label is missing.
        this.progress = seekBar.getProgress();
        ScalableLabelView scalableLabelView = this.label;
        if (scalableLabelView != null) {
            int paddingLeft = seekBar.getPaddingLeft();
            int measuredWidth = seekBar.getMeasuredWidth() - paddingLeft;
            int paddingRight = seekBar.getPaddingRight();
            int currentProgress = this.progress;
            // Example: paddingLeft 10, a measured width of 220 and paddingRight 10 give a 200 px
            // track; progress 2 of 5 puts the thumb at 10 + 0.4 × 200 = 90, and a 40 px wide label
            // shifts to 70.
            int trackWidth = measuredWidth - paddingRight;
            scalableLabelView.setText(String.valueOf(currentProgress));
            int max = this.maxProgress;
            // Placement stops when progress exceeds max or max is zero or negative, which also
            // avoids dividing by zero, and by then the label text has already been updated.
            if (currentProgress > max || max <= 0) {
                return;
            }
            // Centers the label above the thumb position
            double translationX = paddingLeft + (float) currentProgress / max * trackWidth - scalableLabelView.getMeasuredWidth() / 2.0;
            // In right-to-left layouts the offset is negated, so the example's 70 becomes -70.
            if (DisplayUtils.isRtl()) {
                translationX = -translationX;
            }
            ViewUtils.setTranslationX(scalableLabelView, (float) translationX);
            ViewUtils.setTopMargin(scalableLabelView, this.textTopMargin);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Label placement waits for the first measure because it needs the measured widths of both
        // the seek bar and the label.
        if (this.needsPosition) {
            if (this.seekBar != null) {
                updateLabel(this.seekBar);
            }
            this.needsPosition = false;
        }
    }

    public final void setCurrentProgress(int i) {
        if (this.seekBar != null) {
            // Only the seek bar moves here, and the label follows only if setSeekbarListener has
            // installed the wrapping listener.
            this.seekBar.setProgress(i);
        }
    }

    public final void setMaxProgress(int i) {
        // The field is kept in step with the seek bar because updateLabel divides by it.
        this.maxProgress = i;
        if (this.seekBar != null) {
            this.seekBar.setMax(i);
        }
    }

    public final void setSeekbarListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        if (this.seekBar != null) {
            // The caller's listener is wrapped so the label updates before the caller is notified.
            ViewUtils.setOnSeekBarChangeListener(this.seekBar, new LiveTextSeekBarListener(this, onSeekBarChangeListener));
        }
    }
}
