/*
 * Resumption state for IMChatAnalytics.addExtraB2CParamsWithSessionAndUser. invokeSuspend stores
 * the incoming result and sets the high bit of labelState. It then calls analytics.reportAsync
 * with this object as its continuation and returns that call's value, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatAnalytics;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatAnalytics", f = "IMChatAnalytics.kt", l = {157, 174}, m = "addExtraB2CParamsWithSessionAndUser")
public final class B2CParamsContinuation extends _03Yr {
    public final IMChatAnalytics analytics;
    public int labelState;
    public Object result;
    public Object session;

    public B2CParamsContinuation(IMChatAnalytics iMChatAnalytics, _03KS<? super B2CParamsContinuation> continuation) {
        super((_03KS) continuation);
        this.analytics = iMChatAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMChatAnalytics@92d.addExtraB2CParamsWithSessionAndUser$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and keeps the lower bits, e.g. 1 becomes
        // 0x80000001.
        this.labelState |= Integer.MIN_VALUE;
        Object reportAsync = analytics.reportAsync(null, null, this);
        TraceSection.end("IMChatAnalytics@92d.addExtraB2CParamsWithSessionAndUser$1");
        return reportAsync;
    }
}
