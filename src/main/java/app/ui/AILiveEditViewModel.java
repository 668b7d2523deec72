/*
 * Declares a view model that exposes dialog state and an event stream. It takes actions along with
 * cancel, dismiss, hide, refresh, show-prompt and submit commands, and setters for the enabled and
 * loading states.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface AILiveEditViewModel extends ComponentMarker {
    LiveDataSourceAdapter<UnitValueHolder> getDialogState();

    LiveEvent<Unit> getEvents();

    void onAction(AILiveAction action);

    void onCancel();

    void onDismiss();

    void onHide();

    void onRefresh();

    void onShowPrompt();

    void onSubmit();

    void setEnabledState(boolean enabled);

    void setLoading(boolean loading);
}
