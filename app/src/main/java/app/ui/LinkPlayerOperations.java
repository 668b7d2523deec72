/*
 * Read-only queries over link-mic seats and lists: counts per state, seat capacity, and index
 * lookups by seat or interact id.
 */
package app.ui;

public interface LinkPlayerOperations {
    int getActiveCount();

    Integer getSeatUserIdByIndex(final int index);

    int getOnlineCount();

    int getIndexByInteractId(final String interactId);

    int getWaitingCount();

    int getWaitingIndexByInteractId(final String interactId);

    int getConnectingCount();

    int getReservedCount();

    int getMaxSeatCount();
}
