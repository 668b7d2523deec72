/*
 * Single-event listener for a MediaType6; Companion reaches CallbackHolder8 and its do-nothing
 * listener.
 */
package app.ui;

public interface Listener5 {
    CallbackHolder8 Companion = CallbackHolder8.INSTANCE;

    void onEvent(MediaType6 mediaType6);
}
