/*
 * Data side of the inspiration panel: live events for data results, close and idea lists, setters
 * for entrance and visibility, and two suspending fetches.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import java.util.List;

import kotlin.Unit;

public interface InspirationPanelApi extends ApiComponent {
    LiveEvent<InspirationDataResult> getDataEvent();

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<List<String>> getIdeaListEvent();

    void setVisible(boolean visible);

    void setEntranceType(EditEntrance editEntrance);

    void setPreviousEntrance(EditEntrance editEntrance);

    /**
     * Suspends in continuation form; loadCallback receives the loading, success and error states.
     */
    Object fetchDataAndShow(boolean forceRefresh, EditEntrance editEntrance, LoadCallback loadCallback, CoroutineContinuation<? super Unit> continuation);

    Object fetchIdeas(CoroutineContinuation<? super List<String>> continuation);
}
