/*
 * Singleton chat-list task that restarts the recommend-create-group fetch. execute works on the
 * shared job field of RecommendCreateGroupDataMgr.INSTANCE: it calls LIZ(null) on any earlier job,
 * then launches RecommendCreateGroupFetchDataJob in the manager's scope. It stores the new job so
 * the next run can reach it.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class RecommendCreateGroupRefreshTask implements ChatListTask {
    public static final RecommendCreateGroupRefreshTask INSTANCE = new RecommendCreateGroupRefreshTask();

    @Override
    public final void execute() {
        RecommendCreateGroupDataMgr recommendCreateGroupDataMgr = RecommendCreateGroupDataMgr.INSTANCE;
        // Cancels the running request before starting a new one.
        JobSupport jobSupport = recommendCreateGroupDataMgr.job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        recommendCreateGroupDataMgr.job = CoroutineLauncher.launch(RecommendCreateGroupDataMgr.scope, null, null, new RecommendCreateGroupFetchDataJob(recommendCreateGroupDataMgr, null), 3);
    }
}
