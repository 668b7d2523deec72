/*
 * Builds a BiometricBEApi client bound to a given host. An interceptor built from the session id
 * is attached, so each request through the client carries it.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.common.network.SessionIdHeaderInterceptor;
import com.ss.android.ugc.aweme.pipo.member.biometric.BiometricBEApi;

import java.util.Collections;

public final class BiometricApiProvider {
    public static final BiometricApiProvider instance = new BiometricApiProvider();

    /**
     * host must be non-null, because length() is called on it directly.
     */
    public static BiometricBEApi createBiometricApi(String host, String sessionId) {
        boolean z = true;
        // For example, a host of "" leaves z true and returns null, while any non-empty host goes
        // on to build a client.
        if (host.length() != 0) {
            z = false;
        }
        if (z) {
            return null;
        }
        // A new client is created on every call; nothing here caches it.
        return ServiceLocator.retrofitWith(host, Collections.singletonList(new SessionIdHeaderInterceptor(sessionId))).create(BiometricBEApi.class);
    }
}
