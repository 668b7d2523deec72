/*
 * Contract for an edit scene's panel. It covers visibility and readiness checks, one-shot events
 * for dismiss, retry, back, close, cancel and toast, and observable progress and loading flags. It
 * also declares show, dismiss and refresh calls.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface EditSceneStates extends ComponentMarker {
    boolean isVisible();

    boolean isReady();

    LiveEvent<Unit> getDismissEvent();

    LiveEvent<Unit> getRetryEvent();

    LiveEvent<Unit> getBackEvent();

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getShowToastEvent();

    LiveData<Boolean> getProgressState();

    LiveData<Boolean> getLoadingState();

    void showPanel();

    void dismiss();

    void refreshPanel();
}
