/*
 * Listener for a popup's readiness, failure, actions with a list of strings, closing, and
 * forwarded event and log reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

import java.util.List;
import java.util.Map;

public interface PopupEventListener {
    void onReady();

    void onFailed();

    void onAction(UniversalPopupAction action, List<String> list);

    void onClosed();

    void reportEvent(String eventName, Map<String, ?> eventParams);

    void reportLog(String message, Map<String, ?> map);
}
