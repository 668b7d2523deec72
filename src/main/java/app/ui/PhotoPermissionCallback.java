/*
 * Handles the result of a photo permission request by telling partial from full media access.
 * Partial access records select_photos and shows the album permission dialog with onDenied. Full
 * access runs onFullAccess and records access_to_all_photo. Both paths report status 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPermissionCallback implements PermissionGrantCallback {
	public final HostActivity HostActivity;
	public final Function0<Unit> onDenied;
	public final String enterFrom;
	public final VideoPublishEditModel editModel;
	public final Function0<Unit> onFullAccess;

	public PhotoPermissionCallback(
			HostActivity hostActivity,
			VideoPublishEditModel editModel,
			String enterFrom,
			Function0<Unit> onFullAccess,
			Function0<Unit> onDenied
	) {
		this.editModel = editModel;
		this.enterFrom = enterFrom;
		this.onFullAccess = onFullAccess;
		this.HostActivity = hostActivity;
		this.onDenied = onDenied;
	}

	@Override
	public final void onPermissionResult(PermissionResult permissionResult, String[] permissions, int[] results) {
		// Access is read from MediaPermissionChecker; the result and array arguments are not
		// consulted.
		if (MediaPermissionChecker.hasPartialMediaAccess()) {
			OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
			VideoPublishEditModel model = editModel;
			String from = enterFrom;
			tracker.getClass();
			OnThisDayTracker.reportPhotoPermission(1, model, "select_photos", from);
			PastMemoryAlbumHelper.showPermissionDialog(HostActivity, onDenied);
			// Returning here keeps onFullAccess from running when access is partial.
			return;
		}
		// onFullAccess runs before the event is recorded, so an exception thrown from it skips the
		// report.
		onFullAccess.invoke();
		OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
		VideoPublishEditModel model = editModel;
		String from = enterFrom;
		tracker.getClass();
		OnThisDayTracker.reportPhotoPermission(1, model, "access_to_all_photo", from);
	}
}
