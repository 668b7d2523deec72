/*
 * An empty final class: it holds no state and defines no behaviour.
 */
package app.ui;

public final class LinkInviteTracker {}
