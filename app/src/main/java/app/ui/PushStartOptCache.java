/*
 * Reads the push_start_opt_v1 int from the ab_repo_cold_boot Keva repository, passing 0 as
 * default. It looks up the repository again on each invoke rather than caching.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PushStartOptCache extends Lambda<Integer> implements Function0<Integer> {
    public PushStartOptCache() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("push_start_opt_v1", 0));
    }
}
