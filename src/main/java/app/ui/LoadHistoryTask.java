/*
 * Coroutine body that switches the profile search history to a given user. It empties the shared
 * history cache and records the id as current. It then reads that user's JSON string array from
 * Keva and puts each decoded entry into the cache under its key field. An exception while reading
 * or decoding is logged and ends the load, keeping any entries already added.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryGlobalManager$initLocalSearchHistory$1", f = "ProfileSearchHistoryGlobalManager.kt", l = {}, m = "invokeSuspend")
public final class LoadHistoryTask extends SuspendLambda implements Function1 {
    public final String $uid;

    public LoadHistoryTask(String userId, Continuation<? super LoadHistoryTask> continuation) {
        super(1, (Continuation) continuation);
        this.$uid = userId;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // create copies the captured user id into a fresh task so each start has its own state.
        return (Continuation<Unit>) (Continuation) new LoadHistoryTask(this.$uid, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadHistoryTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ProfileSearchHistoryGlobalManager@a48d.initLocalSearchHistory$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the cache is touched.
        ResultUtils.throwOnFailure(obj);
        // Eviction and the id change happen before the try block. A failed load therefore still
        // leaves an empty cache bound to the new id, and a later save writes only what was loaded.
        ProfileSearchHistoryGlobalManager.historyCache.evictAll();
        ProfileSearchHistoryGlobalManager.currentUserId = this.$uid;
        try {
            int i = LogConfig.blackDenseRegionValue;
            Logger2.info("ProfileSearchHistoryGlobalManager", StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("initLocalSearchHistory - current login Uid, ").append(this.$uid)));
            // A user with no stored array gets the empty default, so the loop is skipped and the
            // cache stays empty.
            String[] stringArray = ((Keva) ProfileSearchHistoryGlobalManager.kevaLazy.getValue()).getStringArray(this.$uid, new String[0]);
            for (String str : stringArray) {
                ProfileSearchHistory profileSearchHistory = (ProfileSearchHistory) JsonUtils.fromJson(str, ProfileSearchHistory.class);
                // Entries that share a key overwrite each other, so the last one in the stored
                // array wins.
                ProfileSearchHistoryGlobalManager.historyCache.put(profileSearchHistory.key, profileSearchHistory);
            }
        } catch (Exception e) {
            int i2 = LogConfig.blackDenseRegionValue;
            // The log line holds only the exception message, not the stack trace.
            Logger2.error("ProfileSearchHistoryGlobalManager", StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("initLocalSearchHistory - error happens, ").append(e.getMessage())));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileSearchHistoryGlobalManager@a48d.initLocalSearchHistory$1");
        return unit;
    }
}
