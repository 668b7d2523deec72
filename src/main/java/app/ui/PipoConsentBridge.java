/*
 * Implements WebLaunchBridge by handing data-flow tagging of intents and web views to the sandbox
 * service, and consent requests to the share consent service. requestShareConsent wraps the
 * caller's callback first. It uses the IPIPOShareConsentService that ServiceRegistry2 returns when
 * there is one. Otherwise it uses a lazily created PIPOShareConsentServiceImp kept in
 * ServiceRegistry2.
 */
package app.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPIPOShareConsentService;
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PIPOShareConsentServiceImp;

public final class PipoConsentBridge implements WebLaunchBridge {
    @Override // app.ui.WebLaunchBridge
    public final void appendDataFlowId(Intent intent, String str) {
        SandboxHelper.getSandboxService().appendDataFlowId(intent, str);
    }

    @Override // app.ui.WebLaunchBridge
    public final void attachWebView(WebView webView) {
        // Tags the web view with a fixed data-flow id given as a string.
        SandboxHelper.getSandboxService().appendDataFlowId(webView, "402681856");
    }

    @Override // app.ui.WebLaunchBridge
    public final void handleIntent(Intent intent) {
        // Uses the int overload of appendDataFlowId with a fixed id, unlike appendDataFlowId
        // above, which takes the caller's string.
        SandboxHelper.getSandboxService().appendDataFlowId(intent, 1207969291);
    }

    @Override // app.ui.WebLaunchBridge
    public final void requestShareConsent(CollectMobileCallback collectMobileCallback) {
        ConsentCallbackWrapper2 consentCallbackWrapper = new ConsentCallbackWrapper2(collectMobileCallback);
        // The false argument is passed through unchanged; a null result sends the request to the
        // local fallback below.
        Object serviceNullable = ServiceRegistry2.getServiceNullable(com.ss.android.ugc.aweme.compliance.api.services.consent.IPIPOShareConsentService.class, false);
        if (serviceNullable != null) {
            ((IPIPOShareConsentService) serviceNullable).applyConsent(consentCallbackWrapper);
            return;
        }
        // Double-checked creation: the outer check avoids locking once the field is set, and the
        // inner check under the class lock stops racing threads from each assigning a new
        // instance.
        if (ServiceRegistry2.pipoShareConsentServiceImp == null) {
            synchronized (com.ss.android.ugc.aweme.compliance.api.services.consent.IPIPOShareConsentService.class) {
                if (ServiceRegistry2.pipoShareConsentServiceImp == null) {
                    ServiceRegistry2.pipoShareConsentServiceImp = new PIPOShareConsentServiceImp();
                }
            }
        }
        // Reached only when no registered service was found; by now the fallback field is set.
        ServiceRegistry2.pipoShareConsentServiceImp.applyConsent(consentCallbackWrapper);
    }
}
