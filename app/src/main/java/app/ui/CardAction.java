/*
 * Base step for card transitions; prepare and run both default to doing nothing.
 */
package app.ui;

public abstract class CardAction {
    public void prepare() {
    }

    public void run() {
    }
}
