/*
 * Callback interface that receives a RequestInfo3 value through its single onEvent method.
 */
package app.ui;

public interface PlayerEventListener17 {
    void onEvent(RequestInfo3 status);
}
