/*
 * getRepo returns a Keva repository whose name is a fixed prefix plus the current user's id,
 * looked up on every call, so different users get separate stores.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class RecUserCardRepo  {
    public static final RecUserCardRepo INSTANCE;

    static {
        INSTANCE = new RecUserCardRepo();
    }

    public static Keva getRepo() {
        return Keva.getRepo("insert_rec_user_card_into_rec_feed_" + ((AccountUserService) ServiceLocator31.getAccountService()).getCurUserId());
    }
}
