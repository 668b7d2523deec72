/*
 * Exposes a status code and five boolean state flags to implementers.
 */
package app.ui;

public interface MessageStateFlags {
    int getStatusCode();

    boolean isBlocked();

    boolean isEnabled();

    boolean isMuted();

    boolean isPinned();

    boolean isRestricted();
}
