/*
 * Picks the string resource to show for each pre-check failure reason.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FailReasonTextMapper {
	public static final int getTextResId(CoHostFailResult coHostFailResult) {
		CoHostFailReason reason = coHostFailResult.reason;
		switch (reason) {
			case IN_QUICK_CO_HOST_PROCESS:
				return R.string.urd;
			case INVITING_OTHERS:
				return R.string.xs6;
			case NOT_TWO_ANCHOR_CO_HOSTING:
				return R.string.xrx;
			case CO_HOST_WITH_GUEST:
				return R.string.uw3;
			// Any reason outside the four listed above throws NoWhenBranchException.
			default:
				throw new NoWhenBranchException();
		}
	}
}
