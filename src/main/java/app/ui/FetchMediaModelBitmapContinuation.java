/*
 * Continuation state for SceneryPictureViewModel.fetchMediaModelBitmap. result and label hold the
 * resume value and the suspension point, and params holds a value kept across a suspension. On
 * resume, invokeSuspend stores the result, flags the label and calls back into
 * fetchMediaModelBitmap with this object, which carries on from the saved label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel", f = "SceneryPictureViewModel.kt", l = {195, 200}, m = "fetchMediaModelBitmap")
public final class FetchMediaModelBitmapContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SceneryPictureViewModel viewModel;
    public IHostSubscription.Params params;

    public FetchMediaModelBitmapContinuation(SceneryPictureViewModel sceneryPictureViewModel, ContinuationHandle<? super FetchMediaModelBitmapContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.viewModel = sceneryPictureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryPictureViewModel@1920.fetchMediaModelBitmap$1");
        this.result = obj;
        // sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // The null arguments suffice because the resumed state machine takes its saved state from
        // this continuation, not from its parameters.
        Object fetched = this.viewModel.fetchMediaModelBitmap(null, null, this);
        TraceLogger.end("SceneryPictureViewModel@1920.fetchMediaModelBitmap$1");
        return fetched;
    }
}
