/*
 * Zero-argument Kotlin function that, on each invoke, returns what TokenCert.Companion.with gives
 * for one fixed name string.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowEndPermissionCertSupplier extends Lambda implements Function0 {
    public LowEndPermissionCertSupplier() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        TokenCert.Companion companion = TokenCert.Companion;
        String name = "bpea-general_low_end_devices_in_app_permission";
        return companion.with(name);
    }
}
