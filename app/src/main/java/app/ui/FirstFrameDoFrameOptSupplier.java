/*
 * Reads the integer stored under first_frame_do_frame_opt in the ab_repo_cold_boot Keva repo,
 * passing 0 as the default on each call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFrameDoFrameOptSupplier extends Lambda implements Function0 {
    public FirstFrameDoFrameOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("first_frame_do_frame_opt", 0));
    }
}
