/*
 * Provides texts for the group chat creation panel and the entrance header, keyed by group type
 * string. A static default model is built once, at class load, for the campus and fan group types
 * from localized strings. Each lookup asks the settings manager for a model under
 * im_group_chat_creation_config and uses that default when nothing comes back.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.exp.EntranceHeaderConfig;
import com.ss.android.ugc.aweme.exp.GroupChatCreationConfig;
import com.ss.android.ugc.aweme.exp.ImGroupChatCreationConfigModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class GroupChatCreationConfigs {

    /**
     * Built in the static block, and also passed as the default to every settings lookup.
     */
    public static final ImGroupChatCreationConfigModel imGroupChatCreationConfig;

    static {
        // The strings are resolved here through getAppContext. The texts therefore reflect the
        // context and locale in effect when this class first loads, and they do not change
        // afterwards.
        Pair<String, GroupChatCreationConfig>[] pairArr = new Pair[2];
        GroupType2 campusGroup = GroupType2.CAMPUS_GROUP;
        String value = campusGroup.getValue();
        String string = getAppContext().getString(R.string.gqk);
        String string2 = getAppContext().getString(R.string.gqj);
        pairArr[0] = new Pair<>(value, new GroupChatCreationConfig(string, string2));
        GroupType2 fanGroup = GroupType2.FAN_GROUP;
        String value2 = fanGroup.getValue();
        String string3 = getAppContext().getString(R.string.dzb);
        String string4 = getAppContext().getString(R.string.dza);
        pairArr[1] = new Pair<>(value2, new GroupChatCreationConfig(string3, string4));
        // Each map has two entries keyed by a GroupType2 value. For example, CAMPUS_GROUP's value
        // maps to a config built from two strings.
        Map<String, GroupChatCreationConfig> creationPanelConfig = MapUtilsKt.mapOfPairs(pairArr);
        Pair<String, EntranceHeaderConfig>[] pairArr2 = new Pair[2];
        String value3 = campusGroup.getValue();
        String string5 = getAppContext().getString(R.string.gqm);
        String string6 = getAppContext().getString(R.string.gql);
        pairArr2[0] = new Pair<>(value3, new EntranceHeaderConfig(string5, string6));
        String value4 = fanGroup.getValue();
        String string7 = getAppContext().getString(R.string.dz7);
        String string8 = getAppContext().getString(R.string.dz6);
        pairArr2[1] = new Pair<>(value4, new EntranceHeaderConfig(string7, string8));
        Map<String, EntranceHeaderConfig> entranceConfig = MapUtilsKt.mapOfPairs(pairArr2);
        imGroupChatCreationConfig = new ImGroupChatCreationConfigModel(creationPanelConfig, entranceConfig);
    }

    /**
     * Prefers the activity of the top holder on ActivityStack2. It falls back to the stored
     * application context when there is no holder or when the holder's activity is null.
     */
    public static Context getAppContext() {
        Context applicationContext;
        ActivityHolder topHolder = ActivityStack2.getTopHolder();
        if (topHolder != null && (applicationContext = topHolder.getActivity()) != null) {
            return applicationContext;
        }
        return ViewHelper3.appContext;
    }

    public static GroupChatCreationConfig getCreationConfig(String key) {
        ImGroupChatCreationConfigModel imGroupChatCreationConfig = (ImGroupChatCreationConfigModel) SettingsManager.LIZLLL().LJIIIIZZ("im_group_chat_creation_config", ImGroupChatCreationConfigModel.class, GroupChatCreationConfigs.imGroupChatCreationConfig);
        // Guards against a null settings result by falling back to the static default.
        if (imGroupChatCreationConfig == null) {
            imGroupChatCreationConfig = GroupChatCreationConfigs.imGroupChatCreationConfig;
        }
        Map<String, GroupChatCreationConfig> map = imGroupChatCreationConfig.creationPanelConfig;
        // A model whose panel map is null, or a key with no entry, yields null, so callers must
        // handle null.
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public static EntranceHeaderConfig getEntranceConfig(String key) {
        ImGroupChatCreationConfigModel imGroupChatCreationConfig = (ImGroupChatCreationConfigModel) SettingsManager.LIZLLL().LJIIIIZZ("im_group_chat_creation_config", ImGroupChatCreationConfigModel.class, GroupChatCreationConfigs.imGroupChatCreationConfig);
        // Same settings lookup and fallback as getCreationConfig, but it reads the entrance header
        // map.
        if (imGroupChatCreationConfig == null) {
            imGroupChatCreationConfig = GroupChatCreationConfigs.imGroupChatCreationConfig;
        }
        Map<String, EntranceHeaderConfig> map = imGroupChatCreationConfig.entranceConfig;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

}
