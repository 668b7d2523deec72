/*
 * Empty final class with no fields or methods and no behavior.
 */
package app.ui;

public final class PdpMarkerFour {
}
