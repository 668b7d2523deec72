/*
 * Fetches incentive task data and reads its cached copy, keeping all state in static fields of
 * IncentiveTaskManager. requestIncentiveTask starts a background FetchIncentiveTaskJob that
 * receives the caller's callback. loadCachedResponse returns the response from memory or from
 * stored JSON, and getCacheTimestamp returns the recorded cache time. Each method first writes the
 * task type into the shared currentTaskType, so successive calls for different types overwrite it.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo;
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveTaskResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncentiveTaskRepository implements IncentiveTaskCallback {
    public static final IncentiveTaskRepository INSTANCE = new IncentiveTaskRepository();

    @Override
    public final void requestIncentiveTask(IncentiveTaskType taskType, IncentiveScene scene, Function1<? super Boolean, Unit> callback) {
        String taskId;
        IncentiveDetailInfo detail = IncentiveTaskManager.getIncentiveDetail(taskType);
        // A missing detail and a null task id both become the empty string, so the job always gets
        // a non-null id.
        if (detail == null || (taskId = detail.getTaskId()) == null) {
            taskId = "";
        }
        String safeTaskId = taskId;
        // The fetch starts only when the migration config, the feature flag and the login check
        // all hold. Otherwise nothing is launched and the callback is never called here.
        if (MigrationConfig.isEnabled() && (Boolean) IncentiveFeatureFlags.enabled.getValue() && ((IAccountUserService) IncentiveTaskManager.accountService.getValue()).isLogin()) {
            IncentiveTaskManager.currentTaskType = taskType.getType();
            // The old scope is cancelled before it is replaced, so a new request supersedes one
            // still in flight.
            CoroutineScopeFactory2.cancelScope(IncentiveTaskManager.taskScope, null);
            IncentiveTaskManager.taskScope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.io);
            ContinuousUpdateHandler.launchCoroutine$default(IncentiveTaskManager.taskScope, null, null, new FetchIncentiveTaskJob(safeTaskId, scene, callback, null), 3);
        }
    }

    public static IncentiveTaskResponse loadCachedResponse(IncentiveTaskType taskType) {
        IncentiveTaskManager.currentTaskType = taskType.getType();
        IncentiveTaskResponse response;
        // Memory is used only when isCacheValid agrees and a response is actually held.
        if (IncentiveTaskManager.isCacheValid(taskType)) {
            response = IncentiveTaskManager.cachedResponse;
            if (response != null) {
                return response;
            }
        }
        response = null;
        try {
            if (IncentiveTaskManager.getStorage().contains(IncentiveTaskManager.getStorageKey("search_incentive_storage_info_result"))) {
                String stored = IncentiveTaskManager.getStorage().getString(IncentiveTaskManager.getStorageKey("search_incentive_storage_info_result"), "");
                // The parsed response is stored before the expiry check. When it has expired,
                // every in-memory field is cleared and state and storage are reset, so the next
                // call finds nothing cached.
                if (IncentiveTaskManager.isExpired(IncentiveTaskManager.cachedResponse = (IncentiveTaskResponse) GsonHelper.fromJson(stored, IncentiveTaskResponse.class))) {
                    IncentiveTaskManager.cachedResponse = null;
                    IncentiveTaskManager.taskDetail = null;
                    IncentiveTaskManager.bannerList = null;
                    IncentiveTaskManager.cacheInfo = null;
                    IncentiveTaskManager.resetState();
                    IncentiveTaskManager.resetStorage();
                    IncentiveTaskState.reset();
                    return null;
                }
                IncentiveTaskResponse cached = IncentiveTaskManager.cachedResponse;
                // A response that is kept also refreshes bannerList and taskDetail from its
                // fields.
                IncentiveTaskManager.bannerList = cached != null ? cached.bannerList : null;
                IncentiveTaskManager.taskDetail = cached != null ? cached.taskDetail : null;
                return cached;
            }
            return response;
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    public static long getCacheTimestamp(IncentiveTaskType taskType) {
        IncentiveTaskManager.currentTaskType = taskType.getType();
        try {
            CacheMeta meta = IncentiveTaskManager.cacheInfo;
            // In-memory metadata is tried first, then the record for this task type. A result of 0
            // means nothing was found or reading failed.
            if (meta != null) {
                return meta.timestamp;
            }
            CacheMeta taskMeta = IncentiveTaskManager.getTaskCacheInfo(taskType);
            if (taskMeta != null) {
                return taskMeta.timestamp;
            }
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        return 0L;
    }
}
