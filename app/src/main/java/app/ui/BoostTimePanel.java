/*
 * Declares the final class BoostTimePanel, which has no fields or methods.
 */
package app.ui;

public final class BoostTimePanel {
}
