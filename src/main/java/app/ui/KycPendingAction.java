/*
 * A flow step that sends the user to a KYC page. Before opening anything, execute stores a
 * SessionResumeAction under pageId in PendingActionRegistry so the flow can be continued later. It
 * then opens url as a Spark page, adding a session_id query parameter when the setting allows. If
 * url is empty it opens fallbackUrl through PipoPageOpener instead, and if both are empty it opens
 * nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class KycPendingAction extends BaseFlowSession {
    public final String pageId;
    public final String fallbackUrl;
    public final String url;
    public final Function0<String> urlSupplier;
    public final String previousPageId;

    @Override
    public final String getName() {
        return "KYC_PENDING";
    }

    public KycPendingAction(String str, String str2, String str3, Function0 function0, String str4) {
        super(null);
        this.pageId = str;
        this.fallbackUrl = str2;
        this.url = str3;
        this.urlSupplier = function0;
        this.previousPageId = str4;
    }

    @Override
    public final void execute(HostActivity hostActivity, WalletStepChain walletStepChain, String str) {
        // This is registered before any page is opened, even when neither url is set. A later
        // entry with the same pageId replaces it.
        PendingActionRegistry.actions.put(this.pageId, new SessionResumeAction(walletStepChain, str));
        if (StringUtils.isNotEmpty(this.url)) {
            String str2 = this.url;
            if (str2 != null) {
                String str3 = this.pageId;
                // The setting defaults to true. When it is on, the legacy token for pageId is
                // appended as session_id, and a missing token is sent as an empty value.
                if (SettingsManager.getInstance().getBooleanValue("pipo_onboarding_kyc_inject_session_enable", true)) {
                    String legacyToken = PipoSessionHelper.getLegacyToken(str3);
                    if (legacyToken == null) {
                        legacyToken = "";
                    }
                    String uri = UriProtector.parse(str2).buildUpon().appendQueryParameter("session_id", legacyToken).build().toString();
                    Map<String, String> buildMerchantParams = PipoPageOpener.buildMerchantParams(str3);
                    PipoSparkHelper.openSparkPage(hostActivity, uri, buildMerchantParams, true);
                    return;
                }
                Map<String, String> buildMerchantParams2 = PipoPageOpener.buildMerchantParams(str3);
                PipoSparkHelper.openSparkPage(hostActivity, str2, buildMerchantParams2, true);
                return;
            }
        } else if (StringUtils.isNotEmpty(this.fallbackUrl)) {
            String str4 = this.fallbackUrl;
            if (str4 == null) {
                str4 = "";
            }
            // The mask 384 covers bits 128 and 256, so only the last two string arguments fall
            // back to null. The three booleans are passed as true.
            PipoPageOpener.openPage$default(PipoPageOpener.INSTANCE, hostActivity, str4, true, true, true, this.pageId, this.previousPageId, null, null, 384);
        }
    }
}
