/*
 * Resolves the friends-tab guide card frequency control model from SettingsManager, with a
 * built-in default built from 14, 3 and 5.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabFypGuideCardFrequencyControlModel;

public final class FriendsTabFypGuideCardConfig {
    
    public static final FriendsTabFypGuideCardFrequencyControlModel defaultModel = new FriendsTabFypGuideCardFrequencyControlModel(14, 3, 5);
    
    /**
     * Queries SettingsManager on every call; a null result falls back to defaultModel, so callers
     * never receive null.
     */
    public static final FriendsTabFypGuideCardFrequencyControlModel getFrequencyControlModel() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<FriendsTabFypGuideCardFrequencyControlModel> cls = FriendsTabFypGuideCardFrequencyControlModel.class;
        FriendsTabFypGuideCardFrequencyControlModel fallbackModel = defaultModel;
        // The fallback is handed to getValue and reused below, covering both an absent setting and
        // a null return.
        FriendsTabFypGuideCardFrequencyControlModel friendsTabFypGuideCardFrequencyControlModel = (FriendsTabFypGuideCardFrequencyControlModel) settingsManager.getValue("tt_friends_add_fyp_guide_card_frequency_control", cls, fallbackModel);
        if (friendsTabFypGuideCardFrequencyControlModel != null) {
            return friendsTabFypGuideCardFrequencyControlModel;
        }
        return fallbackModel;
    }
}
