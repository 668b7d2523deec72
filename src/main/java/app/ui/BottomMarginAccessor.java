/*
 * Wraps a RecordPermissionUIComponent as a no-argument function that returns that component's
 * current bottom margin, boxed as an Integer, on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.RecordPermissionUIComponent;

import kotlin.jvm.functions.Function0;

public final class BottomMarginAccessor extends _18oj implements Function0 {
	public BottomMarginAccessor(RecordPermissionUIComponent recordPermissionUIComponent) {
		// Arity 0 matches Function0; the receiver passed here is the one invoke reads back as
		// this.receiver.
		super(0, recordPermissionUIComponent, RecordPermissionUIComponent.class, "getBottomMargin", "getBottomMargin()I", 0);
	}

	@Override
	public final Object invoke() {
		return Integer.valueOf(((RecordPermissionUIComponent) this.receiver).getBottomMargin());
	}
}
