/*
 * Keeps a label, saved values and the last result for a call into the given birthday service, and
 * when invoked re-enters the service's fetchBirthdayInfo with itself as the last argument.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.birthday.LightInteractionBirthdayServiceImpl;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.birthday.LightInteractionBirthdayServiceImpl", f = "LightInteractionBirthdayServiceImpl.kt", l = {149}, m = "fetchBirthdayInfo")
public final class BirthdayFetchContinuation extends _03Yr {
    public Object state;
    public int label;
    public long userId;
    public Keva keva;
    public Object result;
    public final LightInteractionBirthdayServiceImpl service;

    public BirthdayFetchContinuation(LightInteractionBirthdayServiceImpl lightInteractionBirthdayServiceImpl, _03KS<? super BirthdayFetchContinuation> continuation) {
        super(continuation);
        this.service = lightInteractionBirthdayServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LightInteractionBirthdayServiceImpl@3436.fetchBirthdayInfo$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit but keeps the low bits, so a label of 1
        // becomes 0x80000001, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The arguments passed are 0L and null; whatever the service method returns, including a
        // suspension marker, is handed straight back.
        Object objFetchBirthdayInfo = this.service.fetchBirthdayInfo(0L, null, null, this);
        TraceLogger.end("LightInteractionBirthdayServiceImpl@3436.fetchBirthdayInfo$1");
        return objFetchBirthdayInfo;
    }
}
