/*
 * Saved state for CelebrationRepo.preloadMaterials, named requestAllCelebrationMaterials in its
 * metadata and trace label. When resumed, invokeSuspend records the result, flags label and
 * re-enters preloadMaterials with this object.
 */
package app.ui;

import X._01Dh;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = {351}, m = "requestAllCelebrationMaterials")
public final class RequestMaterialsContinuation extends ContinuationImpl {
    // These slots, including the _01Dh params, hold the values of preloadMaterials across
    // suspension; this class only carries them.
    public int savedIndex;
    public Object savedArg1;
    public Object savedArg2;
    public _01Dh savedParams;
    public Object savedArg4;
    public boolean savedArg5;
    public boolean savedArg6;
    public Object result;
    public int label;
    public final CelebrationRepo repository;

    public RequestMaterialsContinuation(CelebrationRepo owner, Continuation<? super RequestMaterialsContinuation> completion) {
        super((Continuation) completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepo@2cdd.requestAllCelebrationMaterials$1");
        this.result = object;
        // Setting the sign bit tells preloadMaterials to resume rather than start again.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.preloadMaterials(0, null, null, false, false, this);
        TraceSection.end("CelebrationRepo@2cdd.requestAllCelebrationMaterials$1");
        return outcome;
    }
}
