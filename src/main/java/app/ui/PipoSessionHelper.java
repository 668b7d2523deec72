/*
 * Process-wide static store of sessions and legacy tokens, keyed by strings. Its lookups fall back
 * to defaults: the session base URL or a host chosen by region, the session merchant id or an
 * empty string, and a legacy token with a single-entry fallback.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.u;

public final class PipoSessionHelper {
    public static final HashMap<String, String> legacyTokens = new HashMap<>();
    public static final AtomicBoolean isLegacyChecked = new AtomicBoolean(false);
    public static final PipoSessionHelper INSTANCE = new PipoSessionHelper();
    public static final HashMap<String, DraftEntry> sessions = new HashMap<>();

    public static DraftEntry getSession(String token) {
        return sessions.get(token);
    }

    public static void putSession(String token, DraftEntry draftEntry) {
        sessions.put(token, draftEntry);
    }

    public static String getBaseUrl(String token) {
        DraftEntry session = getSession(token);
        String str = session != null ? session.baseUrl : null;
        if (StringCheckUtils.isNotEmpty(str)) {
            return str;
        }
        // Without a session URL the host depends on the current region
        if (!u.LJIJ(PipoServices.getRegionService().getCurrentRegionCode(), "ID", true)) {
            // The region code is checked against ID through u.LJIJ, with true as the third
            // argument. When that check fails the first fixed host is returned, otherwise the
            // second.
            return "https://payment.example";
        }
        return "https://payment-id.example";
    }

    public static String getMerchantId(String token) {
        DraftEntry session = getSession(token);
        MerchantInfo merchantInfo = session != null ? session.merchantInfo : null;
        if (merchantInfo != null && merchantInfo.merchantId != null) {
            return merchantInfo.merchantId;
        }
        // A missing session, missing merchant info or null merchant id each give an empty string.
        return "";
    }

    public static String getLegacyToken(String key) {
        String token = legacyTokens.get(key);
        if (StringCheckUtils.isNotEmpty(token)) {
            return token;
        }
        // With no token for this key but exactly one stored, fall back to that one and report it
        if ((token == null || token.length() == 0) && legacyTokens.size() == 1) {
            PipoSessionEventTracker.trackPipoEvent(key, "rd_pipo_session_legacy_usage", EventParamsProvider.defaultParams());
            // Example: with only {a: t1} stored, getLegacyToken(b) reports the usage event under
            // key b and returns t1. With two tokens stored, it returns an empty string instead.
            return IterableUtils.elementAt(legacyTokens.values(), 0);
        }
        return "";
    }

    public static void putLegacyToken(String key, String token) {
        // Tokens failing the isNotEmpty check are skipped, so an existing token for the key is
        // kept rather than overwritten.
        if (StringCheckUtils.isNotEmpty(token)) {
            legacyTokens.put(key, token);
        }
    }
}
