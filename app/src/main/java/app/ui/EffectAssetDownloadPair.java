/*
 * Three-argument coroutine body that joins two Triple values into one Pair. invoke does not go
 * through a create step: it builds a new instance, stores its first two arguments in the fields,
 * and runs invokeSuspend with Unit. invokeSuspend checks the result for failure and returns
 * Pair(first, second) inside a trace pair.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Triple;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadData$2", f = "EffectAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class EffectAssetDownloadPair extends SuspendLambda implements Function3 {
    // Written by invoke before invokeSuspend reads it; null on a freshly constructed instance.
    public Triple first;
    public Triple second;

    public EffectAssetDownloadPair(Continuation<? super EffectAssetDownloadPair> continuation) {
        // Arity 3: two values plus the continuation.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadData$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Pair pair = new Pair(this.first, this.second);
        TraceLogger.end("EffectAssetDownloader@f641.downloadData$2");
        return pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EffectAssetDownloadPair effectAssetDownloadPair = new EffectAssetDownloadPair((Continuation) obj3);
        // An argument that is not a Triple fails here with ClassCastException.
        effectAssetDownloadPair.first = (Triple) obj;
        effectAssetDownloadPair.second = (Triple) obj2;
        return effectAssetDownloadPair.invokeSuspend(Unit.INSTANCE);
    }
}
