/*
 * Coroutine body that, only when the shared work-bench cache is flagged dirty, rebuilds its
 * response with every mission marked read and stores the result back in BufferedCacheHolder.cache.
 * invoke ignores its first argument, builds a fresh instance with the given continuation and runs
 * invokeSuspend at once. The body never suspends; it reads the cache once and writes the shared
 * field once at the end. TraceLogger begin and end calls bracket the work under the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.workbench.WorkBenchDataManager$markCacheDataRead$1", f = "WorkBenchDataManager.kt", l = {}, m = "invokeSuspend")
public final class MarkCacheDataReadAction extends SuspendLambda implements Function2 {
    public MarkCacheDataReadAction(Continuation<? super MarkCacheDataReadAction> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new MarkCacheDataReadAction(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new MarkCacheDataReadAction((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WorkBenchDataManager@2241.markCacheDataRead$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value this coroutine was resumed with is a failure, before any cache
        // change.
        ResultUtils.throwOnFailure(obj);
        BufferedCacheHolder.instance.getClass();
        WorkBenchCache cache = BufferedCacheHolder.getCache();
        // A cache that is not dirty is left exactly as it is.
        if (cache.dirty) {
            // Stays empty when there is no response or no mission list, so the rebuilt response
            // then carries an empty list.
            ArrayList<MissionStruct> arrayList = new ArrayList<>();
            WorkBenchNoticeResponse workBenchNoticeResponse = cache.response;
            WorkBenchNoticeResponse workBenchNoticeResponse2 = null;
            if (workBenchNoticeResponse != null) {
                List<MissionStruct> missionList = workBenchNoticeResponse.getMissionList();
                if (missionList != null) {
                    // Same missions, each flagged as read
                    for (MissionStruct missionStruct : missionList) {
                        // Null entries stay null, so list positions and size match the original;
                        // only the sixth copy argument differs from the source mission.
                        arrayList.add(missionStruct != null
                                ? missionStruct.copy(missionStruct.mid, missionStruct.sourceType, missionStruct.statusType, missionStruct.updateTime,
                                missionStruct.createTime, true, missionStruct.uiStruct, missionStruct.messageExtra, missionStruct.subSourceType,
                                missionStruct.subSourceLabel, missionStruct.subSourceText, missionStruct.unsubscribeStatus) : null);
                    }
                }
            }
            // The new response keeps missionTabInfo, total, tabId, filterConfig and settings from
            // the old one and passes fixed values for every other copy argument; a null response
            // stays null.
            WorkBenchNoticeResponse workBenchNoticeResponse3 = cache.response;
            // The rebuilt response, false and 3 go to WorkBenchCache.copy, and the copy replaces
            // the shared cache.
            BufferedCacheHolder.cache = WorkBenchCache.copy(cache,
                    workBenchNoticeResponse3 != null
                    ? workBenchNoticeResponse3.copy(arrayList, workBenchNoticeResponse3.missionTabInfo, "", workBenchNoticeResponse3.total, false,
                    workBenchNoticeResponse3.tabId, null, "", 0L, workBenchNoticeResponse3.filterConfig, workBenchNoticeResponse3.settings)
                    : workBenchNoticeResponse2, false, 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("WorkBenchDataManager@2241.markCacheDataRead$1");
        return unit;
    }
}
