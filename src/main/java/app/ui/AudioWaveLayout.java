/*
 * Horizontal row of barCount rounded white bars, each paired with its own endlessly repeating
 * animator. Each animator has an update listener bound to its bar and a listener bound to this
 * layout. Bar sizes, count and duration come from layout attributes, and getViewAnimatorHeight
 * picks random heights between the minimum and the maximum. Every animator is cancelled whenever
 * the view stops being visible.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class AudioWaveLayout extends LinearLayout {
	public final ArrayList<View> bars = new ArrayList();
	public final ArrayList<ValueAnimator> animators = new ArrayList();
	public final Random random = new Random();
	public int barCorner;
	public int barCount;
	public int maxBarHeight;
	public int minBarHeight;
	public int barWidth;
	public int barMargin;
	public long animatorDuration;

	public AudioWaveLayout(Context context, AttributeSet attr) {
		super(context, attr, 0);
		// Without attributes, every size and the count stay 0, so no bars or animators are
		// created.
		if (attr != null) {
			TypedArray array = context.obtainStyledAttributes(attr, R.styleable.ttlive_chat_audio_wave);
			if (array != null) {
				this.maxBarHeight = (int) array.getDimension(R.styleable.ttlive_chat_audio_wave_wave_max_height, (float) DisplayUtils3.dp2px(24.0F));
				this.minBarHeight = (int) array.getDimension(R.styleable.ttlive_chat_audio_wave_wave_min_height, (float) DisplayUtils3.dp2px(4.0F));
				this.barMargin = (int) array.getDimension(R.styleable.ttlive_chat_audio_wave_wave_margin, (float) DisplayUtils3.dp2px(4.0F));
				this.barWidth = (int) array.getDimension(R.styleable.ttlive_chat_audio_wave_wave_width, (float) DisplayUtils3.dp2px(2.0F));
				this.barCorner = (int) array.getDimension(R.styleable.ttlive_chat_audio_wave_wave_corner, (float) DisplayUtils3.dp2px(1.0F));
				this.barCount = array.getInt(R.styleable.ttlive_chat_audio_wave_wave_count, 13);
				this.animatorDuration = array.getInt(R.styleable.ttlive_chat_audio_wave_wave_animator_time, 600);
				array.recycle();
			}
		}

		int count = this.barCount;

		for (int i = 0; i < count; ++i) {
			View bar = new View(context);
			MarginLayoutParams params = new LayoutParams(this.barWidth, this.minBarHeight);
			// Half the margin goes on each side, so neighbouring bars are separated by the
			// configured margin; a margin of 4 gives 2 per side, and an odd 5 still gives 2 per
			// side.
			params.setMargins(this.barMargin >> 1, 0, this.barMargin >> 1, 0);
			ViewUtils5.applyLayoutParams(bar, params);
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setCornerRadius((float) this.barCorner);
			// -1 as an ARGB int is opaque white.
			gradientDrawable.setColor(-1);
			bar.setBackground(gradientDrawable);
			this.bars.add(bar);
			this.addView(bar);
			ValueAnimator animator = ValueAnimator.ofInt(1, 2);
			// A repeat count of -1 is ValueAnimator.INFINITE, so each animator runs until it is
			// cancelled.
			animator.setRepeatCount(-1);
			animator.setDuration(this.animatorDuration);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.addUpdateListener(new WaveAnimatorUpdateListener(bar));
			animator.addListener(new WaveAnimatorListener(this, animator));
			this.animators.add(animator);
		}

	}

	public final int getViewAnimatorHeight() {
		// ratio is one of 0.0, 0.1 up to 0.9. Ratios of 0.0 and 0.1 give the minimum, and larger
		// ratios interpolate: with max 24, min 4 and ratio 0.5, the height is 20 * 0.5 + 4 = 14.
		float ratio = (float) this.random.nextInt(10) / 10.0F;
		if ((double) ratio > 0.9D) {
			return this.maxBarHeight;
		} else if ((double) ratio < 0.2D) {
			return this.minBarHeight;
		} else {
			int height = (int) ((float) (this.maxBarHeight - this.minBarHeight) * ratio + (float) this.minBarHeight);
			return height > this.maxBarHeight ? this.maxBarHeight : height;
		}
	}

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Iterator<ValueAnimator> iterator;
        // Any value other than VISIBLE (0), for this view or an ancestor, cancels every animator,
        // and nothing here restarts them.
        if (visibility != 0) {
            iterator = this.animators.iterator();

            while (iterator.hasNext()) {
                ValueAnimator animator = iterator.next();
                animator.cancel();
            }
        }

    }

}
