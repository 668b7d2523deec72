/*
 * Picks the drawable resource for the privilege icon and loads it through DrawableUtils with the
 * given context.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructureDebugIndicator;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeIconHelper {
	/**
	 * With the restructure debug indicator enabled, both layouts use e4t. With it off, the full
	 * page uses cv4 on a pad and cv3 elsewhere, and the other layout uses cv2. For example,
	 * fullPage true, indicator off and a non-pad host gives cv3.
	 */
	public static Drawable getPrivilegeIcon(Context context, boolean fullPage) {
		int icon;
		if (fullPage) {
			if (!PGCRestructureDebugIndicator.INSTANCE.isEnabled()) {
				icon = ServiceLocator.service(IHostPad.class).isPad() ? R.drawable.cv4 : R.drawable.cv3;
			} else {
				icon = R.drawable.e4t;
			}
		} else {
			if (!PGCRestructureDebugIndicator.INSTANCE.isEnabled()) {
				icon = R.drawable.cv2;
			} else {
				icon = R.drawable.e4t;
			}
		}

		return DrawableUtils.getDrawable(context, icon);
	}
}
