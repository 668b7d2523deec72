/*
 * Read accessors for text, status code, level, hint and subtitle, plus a clear operation.
 */
package app.ui;

public interface GuestStateView {
    String getText();

    int getStatusCode();

    int getLevel();

    String getHint();

    String getSubtitle();

    void clear();
}
