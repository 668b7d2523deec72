/*
 * Exposes a readable and writable list top margin, plus an incremental id string.
 */
package app.ui;

public interface MessageListState {
    int getMessageTopMargin();

    java.lang.String retrieveIncrementalId();

    void setMessageTopMargin(int i);
}
