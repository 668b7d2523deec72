/*
 * Card module contract that also binds and exposes a prepare step.
 */
package app.ui;

public interface PreloadableCard extends CardModule, SearchAdTopSingleCardModule, CardBinder {
    void prepare();
}
