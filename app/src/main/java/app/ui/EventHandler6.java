/*
 * Callback contract with one handler per event model, V1 and V3; EventRouter2 implements it.
 */
package app.ui;

public interface EventHandler6 {
    void onEventV1(EventModelV1 event);

    void onEventV3(EventModelV3 event);
}
