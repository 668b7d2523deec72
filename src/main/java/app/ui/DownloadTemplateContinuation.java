/*
 * Carries a suspended downloadTemplate call on host: invokeSuspend stores the resumed value, marks
 * state and calls host.downloadTemplate again, passing itself with two null arguments.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.PhotoModeTemplateChosenResultImpl", f = "PhotoModeTemplateChosenResultImpl.kt", l = {271, 284}, m = "downloadTemplate")
public final class DownloadTemplateContinuation extends _03Yr {
    // These fields and state are public; only lastResult and state are written in this class, the
    // rest are left to the host.
    public Object savedInput;
    public Object savedModel;
    public Object savedTemplate;
    public Object savedPath;
    public Object savedCallback;
    public Object savedOptions;
    public long savedTimeout;
    public Object lastResult;
    public int state;
    public final PhotoModeTemplateChosenResultImpl host;

    public DownloadTemplateContinuation(PhotoModeTemplateChosenResultImpl host, _03KS<? super DownloadTemplateContinuation> continuation) {
        super((_03KS) continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoModeTemplateChosenResultImpl@e1dd.downloadTemplate$1");
        this.lastResult = obj;
        // ORs in the sign bit, leaving the lower bits of state unchanged.
        this.state |= 0x80000000;
        Object rs = this.host.downloadTemplate(null, null, this);
        TraceLogger.end("PhotoModeTemplateChosenResultImpl@e1dd.downloadTemplate$1");
        return rs;
    }
}
