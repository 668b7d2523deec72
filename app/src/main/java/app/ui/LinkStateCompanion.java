/*
 * Empty final class whose one instance is held in LinkState5.Companion.
 */
package app.ui;

public final class LinkStateCompanion {
}
