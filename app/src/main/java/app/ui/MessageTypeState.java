/*
 * Adds a nullable integer message type to the message list state.
 */
package app.ui;

public interface MessageTypeState extends MessageListState {
    java.lang.Integer getMsgType();
}
