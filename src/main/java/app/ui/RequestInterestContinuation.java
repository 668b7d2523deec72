/*
 * Continuation for EcVideoGuideAssem.requestInterest. On resume it keeps the value in result,
 * flags label and calls requestInterest again with zeros, nulls and itself, returning that call's
 * result.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0CUF;
import X._0myo;

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem", f = "EcVideoGuideAssem.kt", l = {615}, m = "requestInterest")
public final class RequestInterestContinuation extends _03Yr {
    public Object result;
    public int label;
    // Component the resumed call is made on; fixed at construction.
    public final EcVideoGuideAssem assem;

    public RequestInterestContinuation(EcVideoGuideAssem ecVideoGuideAssem, _03KS<? super RequestInterestContinuation> continuation) {
        super((_03KS) continuation);
        this.assem = ecVideoGuideAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("EcVideoGuideAssem@5df3.requestInterest$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Only the continuation carries information on re-entry; the other seven arguments are
        // fixed zeros and nulls.
        Object value = this.assem.requestInterest(0, 0, 0, 0, null, null, null, this);
        _0CUF.LIZIZ("EcVideoGuideAssem@5df3.requestInterest$1");
        return value;
    }
}
