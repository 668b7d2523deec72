/*
 * Connects an AI summary view model to a host screen. The constructor binds the presenter as the
 * MVI view and derives a scene code from the current broadcast scene. It then sends an InitData2
 * intent with that code, the session id, the entrance and the constant 1. onState passes the cell
 * item to onItemSelected only when loading succeeded. onEvent upserts the event's panel into the
 * data source only when both context and dataChannel are present.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryViewModel;
import com.bytedance.android.livesdk.mvi.core.MviViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiSummaryPresenter implements MviView {

    public final BoardsPageActions dataSource;
    public final Context context;
    public final DataChannel dataChannel;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Called with the cell item each time a SUCCESS state arrives.
     */
    public final Function1<AiSummaryCellItem, Unit> onItemSelected;

    public AiSummaryPresenter(
            String sessionId,
            BoardsPageActions dataSource,
            Context context,
            DataChannel dataChannel,
            LifecycleOwner lifecycleOwner,
            CellItemSelectedCallback onItemSelected) {
        this.dataSource = dataSource;
        this.context = context;
        this.dataChannel = dataChannel;
        this.lifecycleOwner = lifecycleOwner;
        // The fields are set before bindMviView, so onState and onEvent find them assigned even if
        // binding delivers a state at once.
        this.onItemSelected = onItemSelected;

        BroadcastScene broadcastScene = BroadcastSceneManager.INSTANCE.getCurrentScene();
        AiSummaryViewModel aiSummaryViewModel = ServiceLocator26.get(IBroadcastService.class)
                .createViewModel(AiSummaryViewModel.class);
        MviBinder.bindMviView(this, aiSummaryViewModel, lifecycleOwner);

        int type;
        // BROADCAST maps to 2, PREVIEW to 1, and any other scene to 0.
        switch (broadcastScene) {
            case BROADCAST:
                type = 2;
                break;
            case PREVIEW:
                type = 1;
                break;
            default:
                type = 0;
                break;
        }

        // A null session id is sent as the string "0" and a null entrance as an empty string, so
        // InitData2 never receives null for either.
        String pageSessionId = sessionId == null ? "0" : sessionId;
        String entrance = dataSource.getEntrance();
        if (entrance == null) {
            entrance = "";
        }

        ((MviViewModel<AiSummaryState, AiSummaryIntent, TextStylePanelBase>)
                ServiceLocator26.get(IBroadcastService.class).createViewModel(AiSummaryViewModel.class))
                .sendIntent(new InitData2(broadcastScene, type, pageSessionId, entrance, 1));
    }

    @Override
    public final void onState(ListCellState state) {
        AiSummaryState s = (AiSummaryState) state;
        // Any other loading status is ignored, and only SUCCESS reaches the callback.
        if (s.getLoadingState() == LoadingStatus4.SUCCESS) {
            onItemSelected.invoke(s.getCellItem());
        }
    }

    @Override
    public final void onEvent(ToastEvent event) {
        TextStylePanelBase panel = (TextStylePanelBase) event;
        // If either the data channel or the context is null, the event is dropped without an
        // upsert.
        if (dataChannel != null && context != null) {
            BoardUpsertHelpers.upsert(panel, dataSource, context, dataChannel);
        }
    }
}
