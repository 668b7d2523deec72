/*
 * Empty final class that has no members, state or behaviour.
 */
package app.ui;

public final class PdpLayoutUtils {}
