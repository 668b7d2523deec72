/*
 * Empty class, used only as the type of OutsideUpdateSource.Companion.
 */
package app.ui;

public final class OutsideUpdateSourceCompanion {
}
