/*
 * Holds resumption state for CustomStickerUploader.internalUpload. On resume it keeps the value it
 * was given, sets a flag in label and calls internalUpload again with itself as the continuation.
 * The call sits between TraceLogger begin and end.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;

/* compiled from: CustomStickerUploader.kt */
@_0myo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.upload.CustomStickerUploader", f = "CustomStickerUploader.kt", l = {100}, m = "internalUpload-BWLJW6A")
public final class InternalUploadContinuation extends SuspendContinuationImpl {
    public Object spilled0;
    public Object spilled1;
    public int label;
    public final CustomStickerUploader uploader;
    public Object result;

    public InternalUploadContinuation(CustomStickerUploader uploader, _03KS<? super InternalUploadContinuation> continuation) {
        super((_03KS) continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CustomStickerUploader@75de.internalUpload$1");
        this.result = obj;
        // The sign bit is OR-ed in, so any step number already in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.uploader.internalUpload(null, null, null, this);
        // If internalUpload returns the same object as _07td.LJFF(), that object goes up
        // unwrapped. Any other result is boxed with Result2.box_impl.
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("CustomStickerUploader@75de.internalUpload$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("CustomStickerUploader@75de.internalUpload$1");
        return boxed;
    }
}
