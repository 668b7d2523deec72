/*
 * Builds a FeedGuideLayout that fills its parent, registers it with ViewAttachTracker and renders
 * it in a software layer.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class LayerViewFactory implements BorderLineViewFactory {

	@Override
	public final FakeFeedHost createView(int type, Context context) {
		FeedGuideLayout layout = new FeedGuideLayout(context);
		// -1 is MATCH_PARENT for both width and height.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);

		ViewAttachTracker.track(layout);
		layout.setLayoutParams(params);
		// Layer type 1 is View.LAYER_TYPE_SOFTWARE.
		layout.setLayerType(1, null);
		return layout;
	}
}
