/*
 * Two frame states, Encoded then Send, used by SendResult and SendStateSwitchMap.
 */
package app.ui;

public enum EncodeState {
    Encoded, Send
}
