/*
 * Suspend block that, when run, logs one lyric mini-draft request event and returns the response
 * it captured at construction. create builds a copy around the same response for a new completion,
 * and invoke creates one and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent$loadMiniDraft$2$2", f = "LyricStickerEffectDataLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class LoadMiniDraftCoroutine extends SuspendLambda implements Function2 {

    // Holds the LyricMiniDraftResponse that invokeSuspend returns unchanged.
    public final LyricMiniDraftResponse editor;

    public LoadMiniDraftCoroutine(LyricMiniDraftResponse lyricMiniDraftResponse, Continuation<? super LoadMiniDraftCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.editor = lyricMiniDraftResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new LoadMiniDraftCoroutine(this.editor, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMiniDraftCoroutine) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2$2");
        CoroutineSupport.suspendedMarker();
        ResultUtils.throwIfFailure($result);
        // Every run logs the same event with the same fixed arguments; nothing from the response
        // goes into the log.
        LyricEffectReporter.logEvent(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST, true, 0L, true, 0, "");
        LyricMiniDraftResponse response = this.editor;
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2$2");
        // The same object passed to the constructor is returned, with no check for null.
        return response;
    }
}
