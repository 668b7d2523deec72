/*
 * Holds the state for resuming BitmapSaver.processBitmap. invokeSuspend stores the incoming
 * result, sets the top bit of label and calls processBitmap again with this object as its
 * continuation.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.BitmapProcessor", f = "BitmapProcessor.kt", l = {22}, m = "processBitmap-BWLJW6A")
public final class ProcessBitmapContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final BitmapSaver saver;

    public ProcessBitmapContinuation(BitmapSaver bitmapProcessor, _03KS<? super ProcessBitmapContinuation> continuation) {
        super((_03KS) continuation);
        this.saver = bitmapProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BitmapProcessor@bbbb.processBitmap$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the lower bits and sets the sign bit, so a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.saver.processBitmap(null, null, null, this);
        // A suspended marker is passed up unchanged; any other value is wrapped by _01ih.box_impl
        // before it is returned.
        if (obj2 == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("BitmapProcessor@bbbb.processBitmap$1");
            return obj2;
        }
        _01ih boxed = _01ih.box_impl(obj2);
        TraceLogger.end("BitmapProcessor@bbbb.processBitmap$1");
        return boxed;
    }
}
