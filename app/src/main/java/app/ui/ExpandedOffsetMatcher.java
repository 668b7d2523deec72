package app.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandedOffsetMatcher implements OffsetMatcher {
	
	@Override
	public boolean matches(int i, Object obj) {
		// True only for a BottomSheetBehavior whose expanded offset equals i.
		return obj instanceof BottomSheetBehavior && i == ((BottomSheetBehavior) obj).getExpandedOffset();
	}
}
