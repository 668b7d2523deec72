/*
 * State object for a suspended OpenStoryImageProcessor.prepareShareImageData call. It holds the
 * resume value, label bits and the CreativeInfo kept across the suspension. On resume it calls the
 * method again with null arguments and itself as the continuation, so the method picks up its
 * state from this object and not from the arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.social.creation.openstory.processor.OpenStoryImageProcessor", f = "OpenStoryImageProcessor.kt", l = {64}, m = "prepareShareImageData")
public final class PrepareShareImageContinuation extends ContinuationImpl2 {
    public CreativeInfo creativeInfo;
    public Object data;
    public int labelBits;
    public final OpenStoryImageProcessor builder;

    public PrepareShareImageContinuation(OpenStoryImageProcessor p0, Continuation<? super PrepareShareImageContinuation> p1) {
        super((Continuation) p1);
        this.builder = p0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OpenStoryImageProcessor@2bdc.prepareShareImageData$1");
        this.data = obj;
        // Setting the sign bit marks a resume, so the method reuses this object instead of
        // wrapping a new one.
        this.labelBits |= Integer.MIN_VALUE;
        Object prepared = this.builder.prepareShareImageData(null, null, null, this);
        TraceSection.end("OpenStoryImageProcessor@2bdc.prepareShareImageData$1");
        return prepared;
    }
}
