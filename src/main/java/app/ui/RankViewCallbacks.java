/*
 * Callback contract for the view: scene events, messages, toasts, state changes, item lists to
 * show and path data.
 */
package app.ui;

import java.util.List;

public interface RankViewCallbacks {
    void dispatchEvent(RankSceneData rankSceneData);
    void onMessage(String message);
    void onStateChanged(HistoryEntranceHolder holder);
    void onToast(String toast);
    void showItems(List<RankItemBase> items);
    void showPathData2(RankPathData rankPathData);
}
