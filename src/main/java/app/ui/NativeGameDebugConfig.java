/*
 * Reads and updates records in the minis_keva Keva store that gate popups and guidance, and
 * exposes popup periods taken from remote settings. Guidance show times are stored as string
 * timestamps. shouldShowGuidance and recordGuidanceShown share one rule: at most three shows,
 * reset once seven days have passed since the newest. Other records track which users entered
 * minis, which client keys already had the privacy toast, and add-to-screen popup times and counts
 * per client key.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public final class NativeGameDebugConfig {
    public static final long dramaAddLauncherPeriod;
    public static final NativeGameDebugConfig instance;
    public static final long gamesAddLauncherPeriod;
    public static final long gamesIntroPeriod;

    static {
        instance = new NativeGameDebugConfig();
        MinisConfigSettings.GamesIntroPopupControl gamesIntroPopupControl = MinisConfigSettings.getSettings().gameIntroPopupControl;
        // Each period falls back to 1209600 when the settings lack its control block. The three
        // values are read once at class load and stay fixed afterwards.
        gamesIntroPeriod = gamesIntroPopupControl != null ? gamesIntroPopupControl.period : 1209600L;
        MinisConfigSettings.DramaAddLauncherPopupControl dramaAddLauncherPopupControl = MinisConfigSettings.getSettings().dramaAddLauncherPopupControl;
        dramaAddLauncherPeriod = dramaAddLauncherPopupControl != null ? dramaAddLauncherPopupControl.period : 1209600L;
        MinisConfigSettings.GamesAddLauncherPopupControl gamesAddLauncherPopupControl = MinisConfigSettings.getSettings().gamesAddLauncherPopupControl;
        gamesAddLauncherPeriod = gamesAddLauncherPopupControl != null ? gamesAddLauncherPopupControl.period : 1209600L;
    }

    /**
     * Returns true only when both a user id and a client key exist and that key is not yet in the
     * user's HAS_SHOWN_MINIS_PRIVACY_TOAST set. This class only reads that set.
     */
    public static boolean shouldShowPrivacyToast() {
        Keva repo = KevaImpl.getRepo("minis_keva", 1);
        String curUserId = ((AccountUserServiceImpl) AccountServiceProvider.getUserService()).getCurUserId();
        if (curUserId == null || curUserId.length() == 0) {
            return false;
        }
        String currentClientKey = MinisSession.getCurrentClientKey();
        if (currentClientKey == null || currentClientKey.length() == 0) {
            return false;
        }
        Set<String> stringSet = repo.getStringSet(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HAS_SHOWN_MINIS_PRIVACY_TOAST-").append(curUserId)), EmptySet.INSTANCE);
        return !stringSet.contains(currentClientKey);
    }

    /**
     * Entries that do not parse as longs are dropped. Fewer than three valid entries means show.
     * Otherwise it shows only when the newest entry is at least 604800000 ms (seven days) old, and
     * in that case it also wipes the stored set. Example: entries on days 1, 2 and 3, checked on
     * day 11, give 8 days, so the set is cleared and true is returned. Checked on day 9 instead,
     * they give 6 days and false.
     */
    public static boolean shouldShowGuidance() {
        Set shownTimes = ListUtils17.toMutableSet(getMinisRepo().getStringSet("V3_GUIDANCE_SHOWN_TIMES", EmptySet.INSTANCE));
        ArrayList arrayList = new ArrayList();
        Iterator it = shownTimes.iterator();
        while (it.hasNext()) {
            Long parseLongOrNull = NumberParsingJvm.parseLongOrNull((String) it.next());
            if (parseLongOrNull != null) {
                arrayList.add(parseLongOrNull);
            }
        }
        // Sorting makes last() the newest timestamp.
        ArrayList arrayList2 = new ArrayList(ListUtils17.sorted(arrayList));
        if (arrayList2.size() < 3) {
            return true;
        }
        long longValue = ((Number) ListUtils17.last(arrayList2)).longValue();
        if (System.currentTimeMillis() - longValue >= 604800000) {
            arrayList2.clear();
            // Clearing storage here lets the next recordGuidanceShown start a fresh window of
            // three.
            getMinisRepo().storeStringSet("V3_GUIDANCE_SHOWN_TIMES", EmptySet.INSTANCE);
            return true;
        }
        return false;
    }

    public static boolean isClickIconDebugEnabled() {
        return getRepo().getBoolean("NATIVE_GAME_ENABLE_CLICK_ICON_DEBUG", false);
    }

    public static Keva getRepo() {
        return KevaImpl.getRepo("minis_keva", 1);
    }

    /**
     * Returns the stored debug JSON. The lookup default is built from an empty JSONObject, and a
     * stored empty string also yields an empty object. Malformed JSON surfaces as an undeclared
     * JSONException through rethrowUnchecked.
     */
    public static JSONObject getDebugInfo() {
        try {
            String string = getRepo().getString("NATIVE_GAME_DEBUG_INFO_KEY", ViewUtils5.toJsonString(new JSONObject()));
            JSONObject jSONObject = new JSONObject();
            return string.length() > 0 ? new JSONObject(string) : jSONObject;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Same store as getRepo; both read the one minis_keva repository.
     */
    public static Keva getMinisRepo() {
        return KevaImpl.getRepo("minis_keva", 1);
    }

    /**
     * Adds the current user id to the TTKMinisEnter set and writes only when the id is new, so
     * repeated entries by the same user cost no store write.
     */
    public static void recordMinisEnter() {
        Keva repo = KevaImpl.getRepo("minis_keva", 1);
        Set enteredUsers = ListUtils17.toMutableSet(repo.getStringSet("TTKMinisEnter", new LinkedHashSet()));
        if (!enteredUsers.contains(((AccountUserServiceImpl) AccountServiceProvider.getUserService()).getCurUserId())) {
            enteredUsers.add(((AccountUserServiceImpl) AccountServiceProvider.getUserService()).getCurUserId());
            repo.storeStringSet("TTKMinisEnter", enteredUsers);
        }
    }

    /**
     * Appends the current time to the add-to-screen timestamps for the current client key and
     * increments that key's total. A null client key falls back to an empty string, so all such
     * calls share one key. Unlike the guidance record, these timestamps are never trimmed.
     */
    public static void recordAddToScreenPopup() {
        Keva repo = KevaImpl.getRepo("minis_keva", 1);
        String currentClientKey = MinisSession.getCurrentClientKey();
        if (currentClientKey == null) {
            currentClientKey = "";
        }
        String stringBuilder = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ADD_TO_SCREEN_POPUP_SHOWN_TIMES_KEY-").append(currentClientKey));
        Set shownTimes = ListUtils17.toMutableSet(repo.getStringSet(stringBuilder, EmptySet.INSTANCE));
        ArrayList arrayList = new ArrayList();
        Iterator it = shownTimes.iterator();
        while (it.hasNext()) {
            Long parseLongOrNull = NumberParsingJvm.parseLongOrNull((String) it.next());
            if (parseLongOrNull != null) {
                arrayList.add(parseLongOrNull);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        arrayList2.add(Long.valueOf(System.currentTimeMillis()));
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            arrayList3.add(String.valueOf(((Number) it2.next()).longValue()));
        }
        // Saved as a string set, so two records in the same millisecond collapse into one entry,
        // while the sum counter below still counts both.
        repo.storeStringSet(stringBuilder, ListUtils17.toSet(arrayList3));
        String stringBuilder2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ADD_TO_SCREEN_POPUP_SHOWN_SUM_TIMES_KEY-").append(currentClientKey));
        // The running total defaults to 0, so the first call stores 1.
        repo.storeInt(stringBuilder2, repo.getInt(stringBuilder2, 0) + 1);
    }

    /**
     * Records a guidance show at the current time using the reset rule of shouldShowGuidance.
     * Example: entries on days 1, 2 and 3 recorded again on day 12 leave only day 12 stored.
     * Recorded on day 5, the list grows to four entries, and shouldShowGuidance then stays false
     * until seven days after day 5.
     */
    public static void recordGuidanceShown() {
        Set shownTimes = ListUtils17.toMutableSet(getMinisRepo().getStringSet("V3_GUIDANCE_SHOWN_TIMES", EmptySet.INSTANCE));
        ArrayList arrayList = new ArrayList();
        Iterator it = shownTimes.iterator();
        while (it.hasNext()) {
            Long parseLongOrNull = NumberParsingJvm.parseLongOrNull((String) it.next());
            if (parseLongOrNull != null) {
                arrayList.add(parseLongOrNull);
            }
        }
        ArrayList arrayList2 = new ArrayList(ListUtils17.sorted(arrayList));
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList2.size() >= 3 && currentTimeMillis - ((Number) ListUtils17.last(arrayList2)).longValue() >= 604800000) {
            arrayList2.clear();
        }
        arrayList2.add(Long.valueOf(currentTimeMillis));
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            arrayList3.add(String.valueOf(((Number) it2.next()).longValue()));
        }
        Set storedTimes = ListUtils17.toSet(arrayList3);
        getMinisRepo().storeStringSet("V3_GUIDANCE_SHOWN_TIMES", storedTimes);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
