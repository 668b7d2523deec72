/*
 * Carries the arguments of one rank list request in a Consumer2, so the request's success or
 * failure is routed back to RankPageViewModel. Kinds 0 and 2 pass a String payload to
 * handleListData, and kinds 1 and 3 pass a Throwable to handleListError. Each pair behaves the
 * same and differs only in its TraceLogger label. The rank type, cross-room flag, retry-dialog
 * flag, view callback and tab config are forwarded unchanged in every case.
 */
package Y;

import X.Consumer2;
import X.RankTabConfig;
import X.RankViewCallback;
import X.TraceLogger;

import com.bytedance.android.live.rank.impl.list.viewmodel.RankPageViewModel;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

// Consumer that runs one of the callbacks below, chosen by kind.
public class RankListConsumer implements Consumer2 {
    /**
     * Values outside 0 to 3 make accept do nothing. A payload of the wrong type for the kind fails
     * with ClassCastException.
     */
    public final int kind;
    /**
     * The fields are stored as Object but are only assigned from the typed constructor, so the
     * casts in the handlers match.
     */
    public Object viewModel;
    public Object rankType;
    public boolean isCrossRoom;
    public boolean showRetryDialog;
    public Object viewCallback;
    public Object tabConfig;
    public RankListConsumer(RankPageViewModel rankPageViewModel, RankTypeV2 rankType, boolean isCrossRoom, boolean showRetryDialog, RankViewCallback rankViewCallback, RankTabConfig rankTabConfig, int kind) {
        this.kind = kind;
        this.viewModel = rankPageViewModel;
        this.rankType = rankType;
        this.isCrossRoom = isCrossRoom;
        this.showRetryDialog = showRetryDialog;
        this.viewCallback = rankViewCallback;
        this.tabConfig = rankTabConfig;
    }

    /**
     * Receives the list response as a String and hands it on, with the final flag set to false.
     */
    public static final void onListDataReceived(RankListConsumer rankListConsumer, Object obj) {
        TraceLogger.begin("RankPageViewModel@22c7.requestListData$disposable$1");
        // A non-String payload throws ClassCastException before the trace is ended.
        String str = (String) obj;
        ((RankPageViewModel) rankListConsumer.viewModel).handleListData(str, (RankTypeV2) rankListConsumer.rankType, rankListConsumer.isCrossRoom, rankListConsumer.showRetryDialog, (RankViewCallback) rankListConsumer.viewCallback, (RankTabConfig) rankListConsumer.tabConfig, false);
        TraceLogger.end("RankPageViewModel@22c7.requestListData$disposable$1");
    }

    public static final void onListDataFailed(RankListConsumer rankListConsumer, Object obj) {
        TraceLogger.begin("RankPageViewModel@22c7.requestListData$disposable$2");
        // handleListError receives the rank type's type and rankPhase as separate values rather
        // than the RankTypeV2 object.
        Throwable th = (Throwable) obj;
        RankPageViewModel rankPageViewModel = (RankPageViewModel) rankListConsumer.viewModel;
        RankTypeV2 rankTypeV2 = (RankTypeV2) rankListConsumer.rankType;
        rankPageViewModel.handleListError(th, rankTypeV2.type, rankTypeV2.rankPhase, rankListConsumer.isCrossRoom, rankListConsumer.showRetryDialog, (RankViewCallback) rankListConsumer.viewCallback, (RankTabConfig) rankListConsumer.tabConfig);
        TraceLogger.end("RankPageViewModel@22c7.requestListData$disposable$2");
    }

    /**
     * Same as onListDataReceived except for the trace label.
     */
    public static final void onAltListDataReceived(RankListConsumer rankListConsumer, Object obj) {
        TraceLogger.begin("RankPageViewModel@22c7.requestListData$disposable$3");
        String str = (String) obj;
        ((RankPageViewModel) rankListConsumer.viewModel).handleListData(str, (RankTypeV2) rankListConsumer.rankType, rankListConsumer.isCrossRoom, rankListConsumer.showRetryDialog, (RankViewCallback) rankListConsumer.viewCallback, (RankTabConfig) rankListConsumer.tabConfig, false);
        TraceLogger.end("RankPageViewModel@22c7.requestListData$disposable$3");
    }

    /**
     * Same as onListDataFailed except for the trace label.
     */
    public static final void onAltListDataFailed(RankListConsumer rankListConsumer, Object obj) {
        TraceLogger.begin("RankPageViewModel@22c7.requestListData$disposable$4");
        Throwable th = (Throwable) obj;
        RankPageViewModel rankPageViewModel = (RankPageViewModel) rankListConsumer.viewModel;
        RankTypeV2 rankTypeV2 = (RankTypeV2) rankListConsumer.rankType;
        rankPageViewModel.handleListError(th, rankTypeV2.type, rankTypeV2.rankPhase, rankListConsumer.isCrossRoom, rankListConsumer.showRetryDialog, (RankViewCallback) rankListConsumer.viewCallback, (RankTabConfig) rankListConsumer.tabConfig);
        TraceLogger.end("RankPageViewModel@22c7.requestListData$disposable$4");
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onListDataReceived(this, obj);
                return;
            case 1:
                onListDataFailed(this, obj);
                return;
            case 2:
                onAltListDataReceived(this, obj);
                return;
            case 3:
                onAltListDataFailed(this, obj);
                return;
            default:
                return;
        }
    }
}
