/*
 * Empty final class with no fields or methods; instances differ only by type.
 */
package app.ui;

public final class RechargeMarkerC {
}
