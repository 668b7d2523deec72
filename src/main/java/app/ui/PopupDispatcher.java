/*
 * Popup source that accepts named events and provides a task yielding the popup response.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse;

import java.util.Map;

public interface PopupDispatcher {
    TaskExecutor<?> dispatch(String eventName, Map<String, ?> eventParams);

    TaskExecutor<UniversalPopupResponse> getTask();
}
