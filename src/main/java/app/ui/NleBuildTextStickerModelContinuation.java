/*
 * Carries the suspended state of nleBuildTextStickerModel. invokeSuspend resumes it by re-entering
 * TextStickerNleUtilsKt.buildTextStickerModel with this object and returns that call's result
 * inside a trace section.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = {1180, 1186, 1187}, m = "nleBuildTextStickerModel")
public final class NleBuildTextStickerModelContinuation extends ContinuationImpl2 {
    // The track slot, the text sticker and other values are kept across suspensions for when the
    // function continues.
    public NLETrackSlot trackSlot;
    public NLESegmentTextSticker textSticker;
    public Object L$2;
    public Object L$3;
    public Object segment;
    public Object size;
    public Object result;
    public int trace;

    public NleBuildTextStickerModelContinuation(SuspendContinuation<? super NleBuildTextStickerModelContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleBuildTextStickerModel$1");
        this.result = obj;
        // Marking the sign bit tells the called function it is being resumed.
        this.trace |= Integer.MIN_VALUE;
        Object buildTextStickerModel = TextStickerNleUtilsKt.buildTextStickerModel(null, null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleBuildTextStickerModel$1");
        return buildTextStickerModel;
    }
}
