/*
 * Holds the suspended state of the service's createAllFramesPackage call so the call can resume
 * after a suspension point. The fields keep that call's locals alive between steps, result carries
 * the value it is resumed with, and invokeSuspend hands control back to the service method with
 * this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService", f = "MixEditingFeatureExtractionService.kt", l = {455, 1061}, m = "createAllFramesPackage")
public final class AllFramesPackageContinuation extends ContinuationImpl {
    public FeatureResult2 L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public FramesPackageState L$5;
    public Object result;
    public int label;
    public final MixEditingFeatureExtractionService this$0;

    public AllFramesPackageContinuation(final MixEditingFeatureExtractionService this$0, Continuation<? super AllFramesPackageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$1");
        this.result = result;
        // Setting the sign bit of label follows the coroutine convention that tells the re-entered
        // method it is resuming, so it reads state from these fields, which is why the other
        // arguments can be null.
        this.label |= Integer.MIN_VALUE;
        final Object packageResult = this.this$0.createAllFramesPackage(null, null, null, null, this);
        TraceLogger.end("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$1");
        return packageResult;
    }
}
