/*
 * Restarts the marquee view with the same text after a cycle, only when the reported value is
 * above zero.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class MarqueeCycleCallback implements MarqueeCallback {
	public final MarqueeTextView6 view;
	public final Text text;

	@Override
	public final void onCycleCompleted(int count) {
		if (count > 0) {
			this.view.startDisplay(this.text);
		}
	}

	public MarqueeCycleCallback(MarqueeTextView6 view, Text text) {
		this.view = view;
		this.text = text;
	}
}
