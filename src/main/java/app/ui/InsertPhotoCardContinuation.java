/*
 * Resumes a suspended insertContentCard call on MixPhotoSearchAssem: invokeSuspend records the
 * delivered value, flags the label and calls insertContentCard again with this object, between
 * trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.mix.MixPhotoSearchAssem;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.mix.MixPhotoSearchAssem", f = "MixPhotoSearchAssem.kt", l = 144, m = "insertContentCard")
public final class InsertPhotoCardContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public final MixPhotoSearchAssem assem;

    public InsertPhotoCardContinuation(MixPhotoSearchAssem assem, Continuation<? super InsertPhotoCardContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MixPhotoSearchAssem@553e.insertContentCard$1");
        result = value;
        // Setting the sign bit follows the Kotlin coroutine convention that marks the call as a
        // resumption using this continuation.
        label |= Integer.MIN_VALUE;
        Object outcome = assem.insertContentCard(null, this);
        TraceLogger.end("MixPhotoSearchAssem@553e.insertContentCard$1");
        return outcome;
    }
}
