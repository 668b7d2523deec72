/*
 * Shared consumer for a red-dot removal response. Inside a trace section it casts its argument to
 * BaseResponse and builds a message containing the response message when status_code and
 * error_code are both 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class RedDotRemoveConsumer<T> implements Consumer2 {
    public static final RedDotRemoveConsumer INSTANCE = new RedDotRemoveConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("MultiGuestLiveEventViewModel@9fae.removeRedDots$1");
        // The argument must be a BaseResponse; any other type throws ClassCastException here.
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse.status_code == 0 && baseResponse.error_code == 0) {
            StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("remove red dots failed,msg:").append(baseResponse.message));
        }
        TraceSection.end("MultiGuestLiveEventViewModel@9fae.removeRedDots$1");
    }
}
