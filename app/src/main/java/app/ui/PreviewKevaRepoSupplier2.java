/*
 * Zero-argument lambda that fetches the Keva key-value repository with a fixed preview repo name
 * and returns it each time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewKevaRepoSupplier2 extends Lambda implements Function0 {
    public PreviewKevaRepoSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ttlive_preview_repo");
    }
}
