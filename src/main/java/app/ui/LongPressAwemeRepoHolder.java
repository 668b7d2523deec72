/*
 * Opens a per-user key-value store whose name is the long_press_aweme_repo_ prefix followed by the
 * current user id.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class LongPressAwemeRepoHolder {
    public static final LongPressAwemeRepoHolder INSTANCE = new LongPressAwemeRepoHolder();

    public static Keva getRepo() {
        StringBuilder sb = StringBuilderUtils.obtain().append("long_press_aweme_repo_");
        AccountUserServiceImpl accountUserServiceImpl = (AccountUserServiceImpl) AccountProxy.getUserService();
        String curUserId = accountUserServiceImpl.getCurUserId();
        // A null id yields the bare prefix, so every call without a user id shares that one store.
        if (curUserId == null) {
            curUserId = "";
        }
        sb.append(curUserId);
        return KevaImpl.getRepo(StringBuilderUtils.build(sb), 1);
    }
}
