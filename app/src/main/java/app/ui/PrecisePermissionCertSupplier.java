/*
 * Zero-argument Kotlin function that, on each invoke, returns TokenCert.Companion.with applied to
 * one fixed name string.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrecisePermissionCertSupplier extends Lambda implements Function0 {
    public PrecisePermissionCertSupplier() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        TokenCert.Companion companion = TokenCert.Companion;
        String name = "bpea-general_in_app_precise_permission";
        return companion.with(name);
    }
}
