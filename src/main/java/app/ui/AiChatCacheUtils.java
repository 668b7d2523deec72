/*
 * Opens the Keva repository for common AI chat cache data, naming it with a fixed prefix followed
 * by the current user's uid, so each account gets its own repo.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AiChatCacheUtils {
    public static final int VERSION = 0;

    public static Keva getCommonCacheRepo() {
        StringBuilder builder = StringBuilderCache.obtain().append("creation_ai_chat_common_cache_");
        AccountServiceLocator.get();
        AccountState state = AccountState.INSTANCE;
        return Keva.getRepo(StringBuilderCache.release(builder.append(CurrentUserHelperKt.getCurrentUid())));
    }
}
