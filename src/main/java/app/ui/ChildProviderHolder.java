/*
 * Contract whose invokeCallback returns a ChatRoomEventBridge rather than nothing.
 */
package app.ui;

public interface ChildProviderHolder {
    ChatRoomEventBridge invokeCallback();
}
