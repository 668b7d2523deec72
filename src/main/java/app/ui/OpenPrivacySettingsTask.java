/*
 * Runnable that opens the direct-message section of the privacy settings page from the current
 * activity, passing the entry source and method as route parameters.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class OpenPrivacySettingsTask implements Runnable {
	
	public static final OpenPrivacySettingsTask INSTANCE = new OpenPrivacySettingsTask();
	
	@Override
	public final void run() {
		TraceLogger.begin("MessagePermissionUpdatedSheetView@4722.<init>$2$1$onClick$1");
		try {
			Activity activity = ActivityProvider.getCurrentActivity();
			// If there is no current activity, nothing is opened.
			if (activity != null) {
				SmartRoute route = SmartRouter.buildRoute(
						activity,
						"aweme://privacy/setting/page?target=direct_message_sheet"
				);
				route.withParam("enter_from", "notification_page");
				route.withParam("enter_method", "dm_permission_updated");
				route.open();
			}
		} catch (Throwable th) {
			// Throwables that the filter marks as ignorable are swallowed. Any other throwable is
			// rethrown, which also skips the closing trace marker.
			if (!ExceptionFilter.shouldIgnore(th)) {
				throw th;
			}
		}
		TraceLogger.end("MessagePermissionUpdatedSheetView@4722.<init>$2$1$onClick$1");
	}
}
