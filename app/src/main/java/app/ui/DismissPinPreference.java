/*
 * Singleton holder for a Keva repository of live-pin dismissal data, plus a helper that builds a
 * per-user dismiss-count key from the current user ID returned by ServiceManager.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DismissPinPreference {
    @NotNull
    public static final DismissPinPreference INSTANCE =
            new DismissPinPreference();
    @NotNull
    public static final Keva preference =
            Keva.getRepo("ecommerce_live_dismiss_pin_preference");
    @Nullable
    public static String lastKey;

    private DismissPinPreference() {
    }

    /**
     * For example, user ID 42 gives the key dismiss_count_42, so each user gets a separate
     * counter; the ID is looked up again on every call.
     */
    @NotNull
    public static final String getDismissCountKey() {
        IUserService userService =
                ServiceManager.get().getService(IUserService.class);
        String currentUserID = userService.getCurrentUserID();
        return StringBuilderUtils
                .build(StringBuilderUtils.newBuilder().append("dismiss_count_").append(currentUserID));
    }

}
