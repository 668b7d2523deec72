/*
 * Resumption frame for getAmeCampaignListFromTTEP on ToolsDetailConfigServiceImpl. Each resume
 * saves the result, sets the sign bit of label and calls that method again with itself. The
 * method's return value, whether a finished result or the suspension marker, is passed back as it
 * is, with no Result boxing.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.impl.ToolsDetailConfigServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.prop.impl.ToolsDetailConfigServiceImpl", f = "ToolsDetailConfigServiceImpl.kt", l = {46}, m = "getAmeCampaignListFromTTEP")
public final class CampaignListFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToolsDetailConfigServiceImpl service;

    public CampaignListFetchContinuation(ToolsDetailConfigServiceImpl toolsDetailConfigServiceImpl, Continuation<? super CampaignListFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.service = toolsDetailConfigServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToolsDetailConfigServiceImpl@b87b.getAmeCampaignListFromTTEP$1");
        this.result = obj;
        // The sign bit marks a resume rather than a first call; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object ameCampaignListFromTTEP = this.service.getAmeCampaignListFromTTEP(this);
        TraceLogger.end("ToolsDetailConfigServiceImpl@b87b.getAmeCampaignListFromTTEP$1");
        return ameCampaignListFromTTEP;
    }
}
