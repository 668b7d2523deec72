/*
 * Reads fyp_insert_recommend_card_test_mode once from the SettingsManager singleton, not the
 * primary provider, with false passed beside the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FypInsertRecommendCardTestMode {

    public static final boolean enabled = SettingsManager.getInstance().getBoolean("fyp_insert_recommend_card_test_mode", false);
}
