/*
 * A page control contract: take a visibility flag and expose the card's button.
 */
package app.ui;

public interface MixPageControl extends ServiceLifecycle {

    void applyVisibility(boolean visible);

    TuxButton getCardState();
}
