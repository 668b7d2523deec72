/*
 * Supplies the C2PA status-code allowlist config: a built-in default made from three constant
 * lists, which the c2pa_status_code_allowlist remote setting can replace.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.aigc.C2paStatusCodeAllowlistConfig;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class C2paConfig {

    public static final List<String> ignoredStatusCodes = Collections.singletonList("JumbfNotFound");

    public static final List<String> validatedChecks = CollectionsKt.listOf(new String[]{"claimSignature.validated", "signingCredential.trusted", "timeStamp.trusted", "assertion.hashedURI.match", "assertion.dataHash.match", "assertion.bmffHash.match", "assertion.accessible"});

    /**
     * IPTC digital source type URIs for trained-algorithmic and composite media, each listed in
     * both its http and its https form.
     */
    public static final List<String> aigcSourceTypes = CollectionsKt.listOf(new String[]{"http://cv.iptc.org/newscodes/digitalsourcetype/trainedAlgorithmicMedia", "https://cv.iptc.org/newscodes/digitalsourcetype/trainedAlgorithmicMedia", "http://cv.iptc.org/newscodes/digitalsourcetype/compositeWithTrainedAlgorithmicMedia", "https://cv.iptc.org/newscodes/digitalsourcetype/compositeWithTrainedAlgorithmicMedia"});

    /**
     * Built once when the class loads and used as the fallback in getAllowlistConfig.
     */
    public static final C2paStatusCodeAllowlistConfig allowlistConfig = new C2paStatusCodeAllowlistConfig(ignoredStatusCodes, validatedChecks, aigcSourceTypes, null, null, null, null, 0L, 248, null);

    public static final C2paStatusCodeAllowlistConfig getAllowlistConfig() {
        // The default is passed to getValueSafely and is also returned when that call gives null,
        // so callers always get a non-null config.
        C2paStatusCodeAllowlistConfig c2paStatusCodeAllowlistConfig = (C2paStatusCodeAllowlistConfig) SettingsManager.getInstance()
                .getValueSafely("c2pa_status_code_allowlist", C2paStatusCodeAllowlistConfig.class, allowlistConfig);
        return c2paStatusCodeAllowlistConfig != null ? c2paStatusCodeAllowlistConfig : allowlistConfig;
    }
}
