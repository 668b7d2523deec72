/*
 * Empty final class whose one instance is held in LinkSessionState.Companion.
 */
package app.ui;

public final class LinkSessionStateCompanion {
}
