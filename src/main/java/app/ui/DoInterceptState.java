/*
 * Saved state of the suspended doIntercept call in SelectMediaInterceptorChain; its fields keep
 * the model, source, current interceptor and pending values across a suspension. When the call
 * resumes, invokeSuspend stores the incoming value in lastResult and calls doIntercept again with
 * null arguments, so the call reads its inputs back from this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.album.selection.SelectMediaInterceptorChain", f = "SelectMediaInterceptorChain.kt", l = {55, 57}, m = "doIntercept")
public final class DoInterceptState extends _03Yr {
    public Object resultHolder;
    public TikTokMediaModel model;
    public MediaSource3 source;
    public Object pending;
    public MediaInterceptor interceptor;
    public Object lastResult;
    public int flags;
    public final SelectMediaInterceptorChain queue;

    public DoInterceptState(SelectMediaInterceptorChain chain, _03KS<? super DoInterceptState> continuation) {
        super((_03KS) continuation);
        this.queue = chain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace pair brackets the resumed call, and doIntercept's return value
        // goes back to the caller unchanged.
        TraceLogger.begin("SelectMediaInterceptorChain@b2b7.doIntercept$1");
        this.lastResult = obj;
        // The high bit marks a resumed call so doIntercept continues from its saved state.
        this.flags |= Integer.MIN_VALUE;
        Object doIntercept = this.queue.doIntercept(null, null, null, null, this);
        TraceLogger.end("SelectMediaInterceptorChain@b2b7.doIntercept$1");
        return doIntercept;
    }
}
