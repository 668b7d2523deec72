/*
 * Zero-argument supplier that synchronously opens the "repo_hybrid_abtests" key-value repository
 * with mode 0, for HybridAbTestConfig's lazy repo value.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HybridAbTestRepoProvider extends Lambda implements Function0 {

    public HybridAbTestRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepoSync("repo_hybrid_abtests", 0);
    }
}
