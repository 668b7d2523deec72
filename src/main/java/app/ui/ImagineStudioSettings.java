/*
 * Reads per-user studio flags from a Keva repository whose name includes the current user id.
 * isGenerateStickerWithoutSocialAvatar compares a stored counter against an experiment limit.
 * getEntranceState builds a state holder from the stored clicked flag, caches it per key and
 * reuses it on later calls. The static fields are filled when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioUseFriendsIDExpConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ImagineStudioSettings {
    public static final ImagineStudioSettings INSTANCE = new ImagineStudioSettings();
    public static final Map<Integer, Integer> countMap = MapUtilsKt.mapOfPairs(new Pair(1, 3), new Pair(2, 7));
    /**
     * Read once at class load, so later setting changes are not picked up here.
     */
    public static final int typingIconEntranceCount = MixStudioSettings.INSTANCE.typingIconEntranceCount();
    public static final Map<String, StateHolder<Boolean>> entranceCache = new LinkedHashMap();

    public static boolean isGenerateStickerWithoutSocialAvatar() {
        // A missing counter reads as 0, so for any positive limit the method returns false until
        // the counter reaches it.
        int count = getKevaRepo().getInt("generate_mix_sticker_without_social_avatar", 0);
        MixStudioUseFriendsIDExpConfig config = (MixStudioUseFriendsIDExpConfig) ExperimentConfigService.getProService().getValue(MixStudioUseFriendsIDExpConfig.class, MixStudioConfigHolder.CONFIG, "mix_studio_use_friends_id", true);
        // Falls back to the default config when no experiment value is available.
        return count >= (config != null ? config : MixStudioConfigHolder.CONFIG).generateMixStickerWithoutSALimit;
    }

    /**
     * The repository name is rebuilt on every call, so a change of current user selects a
     * different repository.
     */
    public static Keva getKevaRepo() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("imagine_studio_keva_");
        sb.append(((AccountUserServiceImpl) AccountServiceProvider.getAccountService()).getCurUserId());
        return KevaImpl.getRepo(StringBuilderPool.toStringAndRelease(sb), 1);
    }

    // The cached state is true while the sticker panel entrance has not been clicked yet.
    public static StateHolder getEntranceState(String str) {
        Map<String, StateHolder<Boolean>> map = entranceCache;
        StateHolder<Boolean> stateHolder = map.get(str);
        if (stateHolder == null) {
            INSTANCE.getClass();
            // Every key reads the same stored flag; a missing value counts as not clicked, which
            // makes the state true.
            stateHolder = MutableStateFactory.of(!(Boolean) KevaValues.getValue(getKevaRepo(), Boolean.FALSE, "sticker_panel_entrance_clicked"));
            // Later calls with the same key return this holder without reading storage again.
            map.put(str, stateHolder);
        }
        return stateHolder;
    }
}
