/*
 * Holds the suspended state of a resumable initView call. On resume it stores the incoming result,
 * marks label and calls the loader's initView again with itself, all inside a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.bytedance.android.livesdk.adminsetting.controller.FilterCommentController",
        f = "FilterCommentController.kt",
        l = {73, 78},
        m = "initView")
public final class FilterCommentInitViewContinuation extends _03Yr {

    public FilterCommentInitViewContinuation(AsyncLoader loader,
                                             _03KS<? super FilterCommentInitViewContinuation> completion) {
        super(completion);
        this.loader = loader;
    }

    public Object result;

    public int label;

    public final AsyncLoader loader;

    @Override
    public final Object invokeSuspend(Object v) {
        TraceLogger.begin("FilterCommentController@ed1e.initView$1");
        this.result = v;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so label turns negative while its
        // lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        Object initView = this.loader.initView(this);
        TraceLogger.end("FilterCommentController@ed1e.initView$1");
        return initView;
    }
}
