/*
 * Exposes a message's integer status and its UUID string.
 */
package app.ui;

public interface MessageStatusProvider {
    int getMsgStatus();

    String getUuid();
}
