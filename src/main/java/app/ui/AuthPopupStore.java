/*
 * Holds key-value repositories, opened once at class load, and in-memory state for auth popup
 * handling. Block flags live in an in-memory map keyed per account: buildKey appends the signed-in
 * user's id to a base key, or nothing when logged out, so each account reads its own entry.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.HashMap;

public final class AuthPopupStore {
    public static final AuthPopupStore INSTANCE;
    public static final Keva authPopupOptimizeRepo;
    public static final Keva popupControlRepo;
    public static final Keva vvCountRepo;
    public static final Keva firstDelayedRepo;

    public static final HashMap<String, Boolean> blockStateMap;
    public static final ArrayList<Integer> visitedList;
    public static int count;

    static {
        INSTANCE = new AuthPopupStore();
        authPopupOptimizeRepo = Keva.getRepo("auth_popup_optimize_exp_repo");
        popupControlRepo = Keva.getRepo("popup_control_repo");
        vvCountRepo = Keva.getRepo("vv_count_repo");
        firstDelayedRepo = Keva.getRepo("first_delayed_popup");

        blockStateMap = new HashMap();
        visitedList = new ArrayList();
    }

    public static boolean hasBlockOnboardingAuthPopup() {
        Boolean ret = (Boolean) blockStateMap.get(buildKey("has_block_onboarding_auth_popup"));
        // A missing entry counts as not blocked.
        return ret != null && ret;
    }

    public static String buildKey(String key) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append(key);
        ServiceLocator31.ensureInit();
        // For example, the base key has_block_onboarding_auth_popup with logged-in user id u1
        // becomes has_block_onboarding_auth_popupu1. When logged out, the base key is used
        // unchanged.
        return StringBuilderUtils.release(builder.append(ServiceLocator31.INSTANCE.getAccountService().isLogin() ? ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurSecUserId() : ""));
    }
}
