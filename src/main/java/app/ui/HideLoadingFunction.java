/*
 * Function object bound to a VideoRecordContainerScene2 that runs its hideLoading step. It first
 * removes every pending callback and message from the scene's handler, which cancels a show that
 * ShowLoadingFunction posted and that is still inside its 300 ms delay. It then dismisses the
 * loading dialog if one exists.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingFunction extends FunctionReferenceBase implements Function0<Unit> {
    public HideLoadingFunction(VideoRecordContainerScene2 videoRecordContainerScene2) {
        super(0, videoRecordContainerScene2, VideoRecordContainerScene2.class, "hideLoading", "hideLoading()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VideoRecordContainerScene2 videoRecordContainerScene2 = (VideoRecordContainerScene2) this.receiver;
        ((Handler) videoRecordContainerScene2.lazyRecordState.getValue()).removeCallbacksAndMessages(null);
        CreativeLoadingDialog creativeLoadingDialog = videoRecordContainerScene2.loadingDialog;
        // The dialog field can be null, for instance when the delayed show never ran, so the
        // dismissal is skipped.
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
