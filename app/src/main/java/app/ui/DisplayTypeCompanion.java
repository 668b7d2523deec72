/*
 * ScrollViewManager does not use this empty class; DisplayType2 holds an instance of it in its
 * Companion field.
 */
package app.ui;

public final class DisplayTypeCompanion {
}
