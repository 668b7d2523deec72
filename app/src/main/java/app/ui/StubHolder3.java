/*
 * Empty final class holding no state and declaring no methods.
 */
package app.ui;

public final class StubHolder3 {
}
