/*
 * Continuation for a suspended setHotCommentMayAsync call on a SearchVideoCommentAssem. On resume,
 * invokeSuspend stores the result, flags label and calls that method again with null arguments and
 * this object, all bracketed by TraceLogger begin and end.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoCommentAssem;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoCommentAssem", f = "SearchVideoCommentAssem.kt", l = {341}, m = "setHotCommentMayAsync")
public final class HotCommentContinuation extends SuspendContinuationImpl {
    public Object comment;
    public final SearchVideoCommentAssem assem;
    public int label;
    public Object result;
    public TuxTextView textView;

    public HotCommentContinuation(SearchVideoCommentAssem searchVideoCommentAssem,
            Continuation<? super HotCommentContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = searchVideoCommentAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchVideoCommentAssem@362c.setHotCommentMayAsync$1");
        this.result = obj;
        // Setting the sign bit keeps the lower state bits intact, e.g. label 1 becomes 0x80000001;
        // in the Kotlin coroutine convention this marks a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.assem.setHotCommentMayAsync(null, null, this);
        TraceLogger.end("SearchVideoCommentAssem@362c.setHotCommentMayAsync$1");
        return value;
    }
}
