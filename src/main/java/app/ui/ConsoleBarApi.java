/*
 * Contract for a console bar component covering its lifecycle through onPrepare and onRelease. It
 * exposes observable start time, duration, current time and play state, handles observer and
 * seek-listener registration, and offers per-action toolbar queries plus batch updates.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.ui.state.LiveState;

import kotlin.Unit;

public interface ConsoleBarApi extends ApiComponent {

    void onPrepare();

    void onSeekRequest(EventListener25 eventListener);

    /**
     * The Integer, Boolean and Float parameters are boxed, so callers can pass null for any of
     * them.
     */
    void onBatchUpdate(ToolbarAction4[] actions, Integer flags, Boolean enabled,
                       Float alpha, Float scale);

    void onRelease();

    LiveState<Long> getStartTimeState();

    /**
     * Pass the same handler to removeObserver to unsubscribe it.
     */
    void addObserver(EventHandler5 handler);

    LiveState<Long> getDurationState();

    int[] getFrameIndexes(ToolbarAction4 action);

    void removeObserver(EventHandler5 handler);

    void onRangeChanged(Long start, Long end);

    LiveState<PlayState5> getPlayState();

    void setPlayState(PlayState5 state);

    LiveState<KeyFrameState> getCurrentTimeState();

    LiveData<Unit> getSegmentLiveData(ToolbarAction4 action);

    void onTextChanged(String oldText, boolean silent);

    void onToggleChanged(boolean enabled, boolean animate);

    void onSeekComplete(EventListener25 eventListener);
}
