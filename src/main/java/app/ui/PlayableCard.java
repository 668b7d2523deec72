/*
 * Card module contract that also binds and can toggle sound on or off.
 */
package app.ui;

public interface PlayableCard extends CardModule, SearchAdTopSingleCardModule, CardBinder {
    void setSoundEnabled(boolean enabled);
}
