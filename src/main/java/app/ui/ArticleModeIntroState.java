/*
 * Reports whether the article-mode intro was shown to the current user, from a per-user boolean
 * flag kept in a Keva store.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ArticleModeIntroState {
    public static final ArticleModeIntroState INSTANCE = new ArticleModeIntroState();
    public static final Keva REPO = Keva.getRepo("article_mode_keva");

    public static boolean isIntroShown() {
        String curUserId = ((AccountUserService) AccountUserServiceImpl.get()).getCurUserId();
        // The key is the prefix joined to the user id, so user 42 reads
        // "article_mode_intro_shown|42"; a key never written yields false.
        return REPO.getBoolean(StringBuilderUtils.build(StringBuilderUtils.create().append("article_mode_intro_shown|").append(curUserId)), false);
    }
}
