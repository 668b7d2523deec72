/*
 * Declares a final class with no declared members, so it cannot be extended.
 */
package app.ui;

public final class ReservedStubG {
}
