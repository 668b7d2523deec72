/*
 * Frame layout that inflates a fixed layout resource into itself when constructed and holds one
 * effect listener, which callers replace through the setter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BoostGlovesEffectView extends FrameLayout {
	public BoostGlovesEffectListener changeListener;

	public final void setBoostGlovesEffectChangeListener(BoostGlovesEffectListener listener) {
		changeListener = listener;
	}

	public BoostGlovesEffectView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Passing this view as the inflation target places the inflated layout inside it, once for
		// each construction.
		ViewUtils2.inflateLayoutInto(R.layout.h6d, ViewUtils2.getLayoutInflater(context), this);
	}
}
