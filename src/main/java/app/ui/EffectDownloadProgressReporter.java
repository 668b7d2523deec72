/*
 * Relays an effect download's outcome to the shared EffectDialogManager.stateLiveData. Progress
 * becomes an InProgressValue, success becomes an EffectSuccessValue, and failure becomes the
 * FAILED status.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadProgressReporter implements IEffectDownloadProgressListener {

	@Override
	public final void onFail(Effect effect, ExceptionResult exceptionResult) {
		EffectDialogManager.stateLiveData.setValue(EffectDialogStatus.FAILED);
	}

	@Override
	public final void onProgress(Effect effect, int progress, long totalSize) {
		// Progress never shows below 10
		int adjustedProgress = progress < 10 ? 10 : progress;
		// The fetch callback posts 10 before the download starts, so the clamp keeps the bar from
		// stepping back. For example, a progress of 3 posts 10 and a progress of 55 posts 55.
		EffectDialogManager.stateLiveData.setValue(new InProgressValue(adjustedProgress));
	}

	@Override
	public final void onStart(Effect effect) {
		// No action needed on start
	}

	@Override
	public final void onSuccess(Effect effect) {
		// A null effect cannot be shown as a result, so it is reported as FAILED, the same as a
		// download error.
		if (effect != null) {
			EffectDialogManager.stateLiveData.setValue(new EffectSuccessValue(effect));
		} else {
			EffectDialogManager.stateLiveData.setValue(EffectDialogStatus.FAILED);
		}
	}
}
