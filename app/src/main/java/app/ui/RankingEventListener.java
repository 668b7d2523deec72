/*
 * Declares one callback, onEvent, that takes no arguments and returns nothing.
 */
package app.ui;

public interface RankingEventListener {
    public void onEvent();
}
