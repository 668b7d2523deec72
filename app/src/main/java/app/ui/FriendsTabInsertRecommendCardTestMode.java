/*
 * Stores, once per class load, the boolean LIZ gives for
 * friends_tab_insert_recommend_card_test_mode when passed false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FriendsTabInsertRecommendCardTestMode {
    public static final boolean friendsTabInsertRecommendCardTestMode;

    static {
        friendsTabInsertRecommendCardTestMode =
                SettingsManager.LIZLLL().LIZ("friends_tab_insert_recommend_card_test_mode", false);
    }
}
