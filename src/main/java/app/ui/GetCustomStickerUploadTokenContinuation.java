/*
 * Holds resumption state for InfoStickerRepository.getCustomStickerUploadToken. invokeSuspend
 * saves the incoming value in result, flags label, and calls the repository again, passing itself
 * as the continuation. Tracing starts before that call and ends on whichever return path is taken.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;

/* compiled from: InfoStickerCollectRepository.kt */
@_0myo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerRepositoryExt", f = "InfoStickerCollectRepository.kt", l = {158}, m = "getCustomStickerUploadToken-gIAlu-s")
public final class GetCustomStickerUploadTokenContinuation extends SuspendContinuationImpl {
    // No code in this class reads or writes spilled0.
    public Object spilled0;
    public int label;
    public final InfoStickerRepository repository;
    public Object result;

    public GetCustomStickerUploadTokenContinuation(InfoStickerRepository repository, _03KS<? super GetCustomStickerUploadTokenContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$1");
        this.result = obj;
        // Sets bit 31 of label and leaves bits 0 to 30 as they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.getCustomStickerUploadToken(null, this);
        // When the returned object is identical to _07td.LJFF(), it is passed straight up.
        // Otherwise it is first boxed as a Result2.
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$1");
        return boxed;
    }
}
