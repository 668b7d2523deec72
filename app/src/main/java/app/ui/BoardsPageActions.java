/*
 * Boards page contract: close with an int, and report an entrance string.
 */
package app.ui;

public interface BoardsPageActions {
    void close(int i);

    String getEntrance();
}
