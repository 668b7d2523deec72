/*
 * Layout listener that copies whether each new layout is a float type into a shared boolean
 * holder. A null layout stores false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class FloatLayoutCallback implements LayoutListener {
	public final BooleanHolder floatRef;

	public FloatLayoutCallback(BooleanHolder booleanHolder) {
		this.floatRef = booleanHolder;
	}

	@Override
	public final void onLayoutChanged(Layout layout) {
		this.floatRef.element = layout != null ? layout.isFloatType() : false;
	}
}
