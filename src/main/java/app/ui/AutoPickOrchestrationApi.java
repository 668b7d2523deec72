/*
 * Component contract that drives the auto-pick sheet: it exposes sheet state and can refresh, show
 * clips and reset.
 */
package app.ui;

import java.util.List;

public interface AutoPickOrchestrationApi extends ComponentMarker {
    LiveDataSourceAdapter<SheetState3> getSheetStates();

    void onDataChanged();

    void refreshList();

    void showClips(List<? extends StrategyType2> list, boolean z, boolean z2);

    void reset();
}
