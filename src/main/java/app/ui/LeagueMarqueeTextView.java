/*
 * Scrolling text view driven by coroutines. startDisplay() launches a new job only while running
 * is true and keeps it; reset() clears running, cancels and drops the animator and job, and
 * restores the resting scroll offset. reset() also runs whenever the view leaves its window.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobSupport;

public final class LeagueMarqueeTextView extends ScalableTextView2 {
	public final int padding = ((int) DisplayUtils3.dp(40.0f));
	public final String spacerText = "               ";
	public ValueAnimator animator;
	public Job job;
	/**
	 * Gate checked by startDisplay(); reset() sets it to false, so display must be enabled again
	 * before another start has any effect.
	 */
	public boolean running;

	public final void reset() {
		int i;
		this.running = false;
		ValueAnimator valueAnimator = this.animator;
		if (valueAnimator != null) {
			valueAnimator.cancel();
		}
		this.animator = null;
		JobSupport job2 = (JobSupport) this.job;
		if (job2 != null) {
			job2.cancel((CancellationException) null);
		}
		this.job = null;
		// In RTL layouts the text rests scrolled to the far end
		if (DisplayUtils3.isRtl()) {
			i = 1048576 - getWidth();
		} else {
			i = 0;
		}
		setScrollX(i);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the animator and coroutine once the view is no longer attached.
		reset();
	}

	public final void startDisplay(Text text) {
		if (this.running) {
			Dispatcher dispatcher = DispatcherHolder.dispatcher;
			// Runs on a fresh scope over the IO dispatcher; the returned job is kept so reset()
			// can cancel it.
			this.job = CoroutineLauncher4.launch(CoroutineScopeFactory2.create(IoDispatcher.dispatcher), null, null, new LeagueMarqueeStartContinuation(this, text, (Continuation) null), 3);
		}
	}

	public LeagueMarqueeTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
	}
}
