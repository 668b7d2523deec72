/*
 * Consent backend with two operations: a status lookup by key and extra map, and a write that
 * reports back through ConsentResultCallback.
 */
package app.ui;

import java.util.Map;

public interface PnsConsentService extends EventMarker {
    ConsentStatusResult queryConsentStatus(String str, Map<String, String> map);

    void submitConsentStatus(SetConsentStatusParams setConsentStatusParams, ConsentResultCallback consentResultCallback);
}
