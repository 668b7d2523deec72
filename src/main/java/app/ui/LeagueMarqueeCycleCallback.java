/*
 * Restarts the marquee with the same text after a completed cycle, but only when the reported
 * value is positive; zero or negative does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class LeagueMarqueeCycleCallback implements LeagueMarqueeCallback {
	public final LeagueMarqueeTextView view;
	public final Text text;

	@Override
	public final void onCycleCompleted(int count) {
		if (count > 0) {
			this.view.startDisplay(this.text);
		}
	}

	public LeagueMarqueeCycleCallback(LeagueMarqueeTextView view, Text text) {
		this.view = view;
		this.text = text;
	}
}
