/*
 * An empty final class in app.ui, declaring no members.
 */
package app.ui;

public final class MatchPlaceholderOne {}
