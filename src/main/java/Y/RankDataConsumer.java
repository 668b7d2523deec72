/*
 * Routes two live-ranking results through one Consumer2 selected by kind: kind 0 delivers
 * rank-entrance data and kind 1 handles a failed league list request. On error, the list is
 * replaced with a header row alone and the failure is reported with the rank type and tab details.
 * Entrance data is wrapped in a RankEntranceRunnable that either runs at once or waits in the
 * manager's deferred queue.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.IntHolder;
import app.ui.RankEntityTracker;
import app.ui.RankItem2;
import app.ui.RankTabConfig;
import app.ui.RankTabHeaderItem;
import app.ui.TraceLogger;
import app.ui.ValueBox;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankRootViewModel;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

import java.util.ArrayList;

public class RankDataConsumer implements Consumer2 {
    // Selects which callback accept runs
    public final int kind;
    public Object owner;
    public Object first;
    public Object second;

    public RankDataConsumer(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Posts a one-item list that holds only the header built from the view model's current rank
     * tab. It then reports the throwable with the type and phase read from the captured RankTypeV2
     * and the source, title, key and extra fields of the captured tab config.
     */
    public static final void onLeagueListError(RankDataConsumer receiver, Object obj) {
        TraceLogger.begin("RankRootViewModel@6c76.requestListDataLeague$disposable$2");
        Throwable th = (Throwable) obj;
        RankRootViewModel rankRootViewModel = (RankRootViewModel) receiver.owner;
        RankTypeV2 rankTypeV2 = (RankTypeV2) receiver.first;
        int type = rankTypeV2.type;
        int dataRankPhase = rankTypeV2.rankPhase;
        RankTabConfig rankTabConfig = (RankTabConfig) receiver.second;
        ArrayList<RankItem2> list = new ArrayList<>();
        list.add(new RankTabHeaderItem(rankRootViewModel.buildHeader(rankRootViewModel.rankTab)));
        rankRootViewModel.listData.postValue(list);
        RankEntityTracker.reportFailure(th, type, dataRankPhase, rankTabConfig.tabSource, rankTabConfig.tabTitle, rankTabConfig.tabKey,
                rankTabConfig.tabExtra);
        TraceLogger.end("RankRootViewModel@6c76.requestListDataLeague$disposable$2");
    }

    public static final void onRankEntranceData(RankDataConsumer receiver, Object obj) {
        TraceLogger.begin("RankEntranceManager@d691.queryRankEntranceData$rankDisposable$1");
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        IntHolder intHolder = (IntHolder) receiver.first;
        // The slots hold the manager in owner, an IntHolder in first and a ValueBox in second; the
        // runnable receives them together with the response and a fixed 0 as its last argument.
        RankEntranceManager manager = (RankEntranceManager) receiver.owner;
        RankEntranceRunnable runnable = new RankEntranceRunnable(intHolder, manager, response,
                (ValueBox) receiver.second, 0);
        // Runs at once unless the manager is holding tasks back for later
        if (!manager.deferring) {
            runnable.run();
        } else {
            // Queued runnables are only added here; running them later is left to whatever drains
            // deferredTasks.
            manager.deferredTasks.add(runnable);
        }
        TraceLogger.end("RankEntranceManager@d691.queryRankEntranceData$rankDisposable$1");
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0:
                onRankEntranceData(this, argument);
                return;
            case 1:
                onLeagueListError(this, argument);
                return;
            default:
                return;
        }
    }
}
