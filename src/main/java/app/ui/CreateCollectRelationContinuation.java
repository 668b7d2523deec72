/*
 * Holds resumption state for InfoStickerRepository.createCollectRelation. When resumed,
 * invokeSuspend stores the incoming value, sets a flag bit in label and calls back into the
 * repository with this object as the continuation. The whole call is bracketed by TraceLogger
 * begin and end with the same tag.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;

/* compiled from: InfoStickerCollectRepository.kt */
@_0myo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerRepositoryExt", f = "InfoStickerCollectRepository.kt", l = {121}, m = "createCollectRelation-0E7RQCE")
public final class CreateCollectRelationContinuation extends SuspendContinuationImpl {
    public Object spilled0;
    public Object spilled1;
    public int label;
    public final InfoStickerRepository repository;
    public Object result;

    public CreateCollectRelationContinuation(InfoStickerRepository repository, _03KS<? super CreateCollectRelationContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.createCollectRelation$1");
        this.result = obj;
        // OR-ing in the sign bit keeps the lower bits of label. For example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The two arguments go as null. The call receives this object, which now holds the stored
        // result and the flagged label.
        Object outcome = this.repository.createCollectRelation(null, null, this);
        // An outcome identical to _07td.LJFF() is handed up unboxed. Any other outcome is wrapped
        // by Result2.box_impl before returning.
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("InfoStickerRepositoryExt@4b12.createCollectRelation$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("InfoStickerRepositoryExt@4b12.createCollectRelation$1");
        return boxed;
    }
}
