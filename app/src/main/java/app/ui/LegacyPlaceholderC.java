/*
 * Empty final class that declares no members and does nothing.
 */
package app.ui;

public final class LegacyPlaceholderC {}
