/*
 * Holds the suspended state of LyricMiniDraftServiceImpl.requestLyricMiniDraft as a coroutine
 * continuation. When resumed, it saves the result, flags label, and re-enters that method with
 * itself as the continuation, wrapped in trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.service.LyricMiniDraftServiceImpl;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.editor.lyric.service.LyricMiniDraftServiceImpl", f = "LyricMiniDraftServiceImpl.kt", l = 67, m = "requestLyricMiniDraft")
public final class RequestLyricMiniDraftContinuation extends _03Yr {
    public final LyricMiniDraftServiceImpl service;
    public Object result;
    public int label;
    public RequestLyricMiniDraftContinuation(LyricMiniDraftServiceImpl lyricMiniDraftServiceImpl, _03KS<? super RequestLyricMiniDraftContinuation> continuation) {
        super(continuation);
        this.service = lyricMiniDraftServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricMiniDraftServiceImpl@2f97.requestLyricMiniDraft$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so requestLyricMiniDraft resumes from
        // the state in this continuation instead of starting fresh; that state is why null
        // arguments are passed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.requestLyricMiniDraft(null, null, null, this);
        TraceLogger.end("LyricMiniDraftServiceImpl@2f97.requestLyricMiniDraft$1");
        return outcome;
    }
}
