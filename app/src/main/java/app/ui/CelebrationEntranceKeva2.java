/*
 * Opens a Keva repository named after the current user's uid once, when the class initializes, and
 * exposes it with a singleton holder.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class CelebrationEntranceKeva2 {
    public static final Keva keva;
    public static final CelebrationEntranceKeva2 instance;

    static {
        instance = new CelebrationEntranceKeva2();
        // The name is fixed at class initialization, so later reads keep using this first
        // repository.
        keva = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("celebration_entrance_keva_")
                .append(UserUtils.getCurrentUser().getUid())));
    }
}
