/*
 * Supplies the Keva repository named "ab_repo_cold_boot" as a no-argument function, opening it
 * only when invoke is called.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot");
    }

    public ColdBootRepoProvider() {
        super(0);
    }
}
