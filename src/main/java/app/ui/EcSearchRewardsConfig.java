package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.config.EcSearchRewardsCoinModel;

import java.util.ArrayList;

/**
 * Configuration holder for E-commerce search rewards.
 */
public final class EcSearchRewardsConfig {

    /**
     * Used both as the default passed to the settings lookup and as the fallback when that lookup
     * yields null.
     */
    public static final EcSearchRewardsCoinModel DEFAULT_CONFIG = new EcSearchRewardsCoinModel(3L, 0, "mact_e_search", 2, new ArrayList());

    /**
     * Retrieves the active coin configuration from settings or returns the default.
     */
    public static final EcSearchRewardsCoinModel getConfig() {
        EcSearchRewardsCoinModel config = (EcSearchRewardsCoinModel) SettingsManager.LIZLLL().LJIIIIZZ("ec_search_rewards_coin", EcSearchRewardsCoinModel.class, DEFAULT_CONFIG);
        return config == null ? DEFAULT_CONFIG : config;
    }
}
