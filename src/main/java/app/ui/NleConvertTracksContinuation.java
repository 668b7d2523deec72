/*
 * Carries the suspended state of nleConvertTracks. invokeSuspend re-enters
 * TextStickerNleUtilsKt.collectTextSegments with this object as continuation and returns that
 * result, wrapped in a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = 1117, m = "nleConvertTracks")
public final class NleConvertTracksContinuation extends ContinuationImpl2 {
    /**
     * Values, including the track context, are kept across the suspension.
     */
    public Object L$0;
    public NleTrackContext trackContext;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object input;
    public Object result;
    public int segment;

    public NleConvertTracksContinuation(SuspendContinuation<? super NleConvertTracksContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleConvertTracks$1");
        this.result = obj;
        // The int field segment is the label; its sign bit marks a resume.
        this.segment |= Integer.MIN_VALUE;
        Object collectTextSegments = TextStickerNleUtilsKt.collectTextSegments(null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleConvertTracks$1");
        return collectTextSegments;
    }
}
