/*
 * Handles the result of an effect-list fetch by downloading the first effect in it. State goes to
 * EffectDialogManager.stateLiveData, and download updates go to the reporter given to the
 * constructor. A failed fetch, a null list or a missing first effect posts FAILED.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class EffectListFetchCallback3 implements IFetchEffectListListener {
	/**
	 * Passed to downloadEffect, so download progress and outcome reach the same state LiveData
	 * that this callback writes.
	 */
	public final IEffectDownloadProgressListener progressListener;

	public EffectListFetchCallback3(EffectDownloadProgressReporter listener) {
		this.progressListener = listener;
	}

	@Override
	public final void onFail(ExceptionResult result) {
		EffectDialogManager.stateLiveData.setValue(EffectDialogStatus.FAILED);
	}

	// Downloads the first fetched effect, or reports failure when there is none
	@Override
	public final void onSuccess(List effects) {
		if (effects != null) {
			Effect effect = (Effect) ListUtils17.first(effects);
			if (effect != null) {
				// Posting 10 first shows progress at once, matching the floor the reporter applies
				// to later updates.
				EffectDialogManager.stateLiveData.setValue(new InProgressValue(10));
				((EffectPlatform2) EffectDialogManager.effectPlatformLazy.getValue()).downloadEffect(effect, this.progressListener);
				return;
			}
		}

		EffectDialogManager.stateLiveData.setValue(EffectDialogStatus.FAILED);
	}
}
