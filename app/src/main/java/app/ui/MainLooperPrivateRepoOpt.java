/*
 * Reads main_looper_private_repo_opt_enable with a default of 0 through KevaImpl.getRepoSync, with
 * second argument 0, instead of Keva.getRepo, repeating the read on every invoke.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLooperPrivateRepoOpt extends Lambda implements Function0 {
    public MainLooperPrivateRepoOpt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepoSync("ab_repo_cold_boot", 0).getInt("main_looper_private_repo_opt_enable", 0);
    }
}
