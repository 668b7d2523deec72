/*
 * Shows the badge child of a given view when a status value is in an allowed list, and otherwise
 * leaves visibility as it was.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class StatusViewHelper implements Feature2 {
	public static final int DEFAULT_VALUE = 0;

	public static void updateBadgeVisibility(View view, Integer statusValue) {
		IntListHolder allowedValues = new IntListHolder();
		if (view == null || statusValue == null) {
			return;
		}
		List<Integer> list = allowedValues.values;
		// A null list or an absent value changes nothing; this method only ever makes the badge
		// visible, never hides it.
		if (list != null && list.contains(statusValue)) {
			View badge = view.findViewById(R.id.h15);
			if (badge != null) {
				ViewUtils.setVisibility(View.VISIBLE, badge);
			}
		}
	}
}
