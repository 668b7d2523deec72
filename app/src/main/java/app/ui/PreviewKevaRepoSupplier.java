/*
 * Zero-argument function object that looks up the Keva key-value repository named
 * ttlive_preview_repo each time invoke is called.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewKevaRepoSupplier extends Lambda
implements Function0 {

    public PreviewKevaRepoSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Keva.getRepo("ttlive_preview_repo");
    }
}
