/*
 * Declares one method returning the bottom fading edge strength; ScrollSuctionLayout implements it
 * as either 0 or 1.
 */
package app.ui;

public interface FadingEdgeProvider {
    float getBottomFadingEdgeStrength();
}
