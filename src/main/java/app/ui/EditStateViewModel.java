/*
 * Contract for a toolbar edit state model. A caller binds a progress bar status callback, then
 * observes the enabled, loading, refresh and progress streams and the per-item toolbar state.
 */
package app.ui;

import kotlin.Unit;

public interface EditStateViewModel extends TextStickerScene {
    void bindCallback(ProgressBarStatus progressBarStatus);

    ComposeViewHost2<ToolbarItem1800, CellModel2<? extends ToolbarItem1800>> getItemStateFlow();

    FlowSource3<Boolean> observeEnabled();

    FlowSource3<Boolean> observeLoading();

    FlowSource3<Unit> observeRefresh();

    ValueState<ProgressState> observeProgress();
}
