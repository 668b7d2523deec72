/*
 * Memberless holder class; LinkerMode keeps one instance in its static Companion field.
 */
package app.ui;

public final class LinkerModeCompanion {
}
