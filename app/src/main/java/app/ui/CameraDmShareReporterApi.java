/*
 * Contract for reporting camera DM analytics events; each call receives the EventSender that
 * should deliver the event, instead of the implementation picking one.
 */
package app.ui;

import java.util.Map;

public interface CameraDmShareReporterApi {
    void sendCameraDmEvent(String scenario, String enterFrom,
                           String eventName, String sendType,
                           String targetType,
                           Integer sendRank,
                           Map<String, String> params,
                           EventSender eventSender);

    void showSendDmCameraButton(String scenario, EventSender eventSender);

}
