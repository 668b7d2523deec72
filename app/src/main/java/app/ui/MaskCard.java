/*
 * Method-less marker type; PenaltyMaskCardFactory.buildMaskCard returns values typed as it.
 */
package app.ui;

public interface MaskCard {
}
