/*
 * Handles a refused media permission by recording a not_allowed photo permission event with status
 * 0, then showing the past-memory album permission dialog, which is given onDismiss.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDeniedCallback implements MediaPermissionCallback2 {
	public final VideoPublishEditModel editModel;
	public final String enterFrom;
	public final Function0<Unit> onDismiss;
	public final HostActivity HostActivity;

	public PermissionDeniedCallback(
			VideoPublishEditModel editModel,
			String enterFrom,
			HostActivity hostActivity,
			Function0<Unit> onDismiss
	) {
		this.editModel = editModel;
		this.enterFrom = enterFrom;
		this.HostActivity = hostActivity;
		this.onDismiss = onDismiss;
	}

	@Override
	public final void onResult(int[] permissionRequestCode, String[] permissions) {
		OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
		VideoPublishEditModel model = editModel;
		String from = enterFrom;
		tracker.getClass();
		OnThisDayTracker.reportPhotoPermission(0, model, "not_allowed", from);
		PastMemoryAlbumHelper.showPermissionDialog(HostActivity, onDismiss);
	}

}
