/*
 * Holds resumption state for InfoStickerRepository.getCollectList. On resume it records the value
 * it was given, marks label, and re-enters getCollectList with this object as its continuation.
 * TraceLogger begin and end enclose that work on both return paths.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;

/* compiled from: InfoStickerCollectRepository.kt */
@_0myo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerRepositoryExt", f = "InfoStickerCollectRepository.kt", l = {83}, m = "getCollectList-yxL6bBk")
public final class GetCollectListContinuation extends SuspendContinuationImpl {
    public int label;
    public final InfoStickerRepository repository;
    public Object result;

    public GetCollectListContinuation(InfoStickerRepository repository, _03KS<? super GetCollectListContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCollectList$1");
        this.result = obj;
        // Only the top bit is added, so label 0 turns into Integer.MIN_VALUE and existing low bits
        // survive.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.getCollectList(0, 0L, 0, false, this);
        // A result that is the very object _07td.LJFF() returns goes back as is. Everything else
        // is boxed through Result2.box_impl.
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("InfoStickerRepositoryExt@4b12.getCollectList$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCollectList$1");
        return boxed;
    }
}
