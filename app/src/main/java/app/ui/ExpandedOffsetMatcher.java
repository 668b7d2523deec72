package app.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandedOffsetMatcher implements OffsetMatcher {
	
	@Override
	public boolean matches(int offset, Object obj) {
		// True only for a BottomSheetBehavior whose expanded offset equals offset.
		return obj instanceof BottomSheetBehavior && offset == ((BottomSheetBehavior) obj).getExpandedOffset();
	}
}
