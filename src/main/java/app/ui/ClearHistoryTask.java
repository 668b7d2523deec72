/*
 * Coroutine body that writes the profile search history cache to Keva under the current user id.
 * Each cached entry is serialized to JSON, and the strings are stored as one string array that
 * replaces any array already under that key. When no user id is set, it returns Unit without
 * touching storage. LoadHistoryTask reads the same array back.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryGlobalManager$saveToPersistence$1", f = "ProfileSearchHistoryGlobalManager.kt", l = {}, m = "invokeSuspend")
public final class ClearHistoryTask extends SuspendLambda implements Function1 {
    public ClearHistoryTask(Continuation<? super ClearHistoryTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearHistoryTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke builds a new instance directly instead of calling create; both give a fresh task
        // with no state.
        return new ClearHistoryTask((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ProfileSearchHistoryGlobalManager@a48d.saveToPersistence$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The id is read once, so the write goes under whichever user was current when this run
        // started.
        String str = ProfileSearchHistoryGlobalManager.currentUserId;
        if (str == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ProfileSearchHistoryGlobalManager@a48d.saveToPersistence$1");
            return unit;
        }
        Keva keva = (Keva) ProfileSearchHistoryGlobalManager.kevaLazy.getValue();
        Map<String, ProfileSearchHistory> map = ProfileSearchHistoryGlobalManager.historyCache.snapshot();
        // The list is sized to the snapshot so it holds exactly one JSON string per entry.
        ArrayList arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<String, ProfileSearchHistory>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            // Only the values are stored and the map keys are dropped; loading rebuilds each key
            // from the entry's own key field.
            arrayList.add(JsonUtils.toJson(it.next().getValue()));
        }
        // If the cache is empty, an empty array is stored, which still overwrites the user's
        // earlier history.
        keva.storeStringArray(str, (String[]) arrayList.toArray(new String[0]));
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("ProfileSearchHistoryGlobalManager@a48d.saveToPersistence$1");
        return unit2;
    }
}
