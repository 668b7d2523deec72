/*
 * Callback that receives a named mix event together with its marker payload.
 */
package app.ui;

public interface EventListener17 {
    void onMixEvent(String eventName, MixMarker mixMarker);
}
