package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the "fcp_cache" Keva repo behind FcpCacheHelper.kevaRepo.
 */
public final class KevaRepoSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("fcp_cache");
    }

    public KevaRepoSupplier() {
        super(0);
    }
}
