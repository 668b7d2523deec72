/*
 * Frame layout that stacks up to four ripple image views, kept oldest first in ripples. Each start
 * call first evicts the oldest view when four are present. It then adds a new view with layer 1 or
 * layer 2 artwork and starts it with a RippleAnimationListener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class GiftComboRippleView extends FrameLayout {
	public final TaskQueue4<GiftIconView> ripples = new TaskQueue4<>();

	public GiftComboRippleView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public final void startRippleLayerAnimation(float initAlpha, boolean isLayer1) {
		Logger.d("GiftComboRippleView", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("startRippleLayerAnimation: viewNum ").append(ripples.size())));
		// Caps the stack at four: the fifth call releases the first view and removes it, so at
		// most four remain.
		if (ripples.size() >= 4) {
			GiftIconView oldView = ripples.removeFirst();
			oldView.release();
			// The child check skips removeView for a view that is no longer attached to this
			// layout.
			if (indexOfChild(oldView) >= 0) {
				RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, oldView);
				removeView(oldView);
			}
		}
		GiftIconView newView = new GiftIconView(getContext());
		// Only layer 2 takes the caller's starting alpha; layer 1 ignores initAlpha.
		if (!isLayer1) {
			ViewUtils2.setViewAlpha(newView, initAlpha);
		}
		ripples.addLast(newView);
		addView(newView);
		newView.imageUrl = GeckoResourceLoader.getResourceUrl("tiktok_live_revenue_demand_5", isLayer1 ? "gift_combo_ripple_layer_1.webp" : "gift_combo_ripple_layer_2.webp");
		newView.autoPlay = true;
		newView.animationListener = new RippleAnimationListener(this, newView);
		newView.startRipple();
	}
}
