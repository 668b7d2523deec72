/*
 * Adds common attributes to an API calling context: certificate token and DFID from the current
 * BPEA context holder when present, the call site, an optional unified DFID, the API id, the
 * original API id and the process type.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.pumbaa.bpea.adapter.BPEAMonitorTransform;
import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;

public final class CommonContextHandler extends BaseContextHandler {
    @Override
    public final void doHandle(ApiCallingContext context) {
        // Any null link in this chain skips both cert entries but not the values added after it.
        BpeaContext wrapper = BPEAMonitorTransform.contextHolder.get();
        if (wrapper != null) {
            PermissionRequest3 request = wrapper.request;
            if (request != null) {
                Cert cert = request.cert;
                if (cert != null) {
                    String certToken = cert.certToken();
                    if (certToken != null) {
                        context.addContextValue("cert_token", new CallSiteInfo(PIContextHandler.String, certToken));
                    }
                    Integer dfidValue = CertFactory.resolve(cert);
                    if (dfidValue != null) {
                        int dfid = dfidValue;
                        context.addContextValue("dfid", new CallSiteInfo(PIContextHandler.String, dfid));
                    }
                }
            }
        }

        context.addContextValue("call_site", new CallSiteInfo(PIContextHandler.String, context.extraInfo.callSite));
        if (AutoDFIDManager.enabled) {
            Integer uniDfid = AutoDFIDManager.lookupDfid(8600001);
            if (uniDfid != null) {
                context.addContextValue("unidfid", new CallSiteInfo(PIContextHandler.String, uniDfid.toString()));
            }
        }
        // api_id takes context.id as it is now, so if IdConversionHandler ran first this is the
        // converted id.
        context.addContextValue("api_id", new CallSiteInfo(PIContextHandler.Long, context.id));
        // IdConversionHandler stores the pre-conversion id under this key; the entry is added only
        // when the stored value is an Integer.
        Object originApiId = context.extraInfo.getExtra(null, "origin_api_id");
        if (originApiId instanceof Integer) {
            context.addContextValue("origin_api_id", new CallSiteInfo(PIContextHandler.Long, originApiId));
        }

        context.addContextValue("process_type", new CallSiteInfo(PIContextHandler.Any, context.processType));
    }

    @Override
    public final String name() {
        return "CommonContextHandler";
    }
}
