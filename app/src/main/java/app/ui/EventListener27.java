/*
 * Listener contract for V1 and V3 events; EventRouter2 forwards each event to it when one is
 * configured.
 */
package app.ui;

public interface EventListener27 {

    void onEventV1(EventModelV1 event);
    void onEventV3(EventModelV3 event);

}
