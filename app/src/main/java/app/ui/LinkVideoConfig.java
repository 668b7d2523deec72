/*
 * An empty final class: it has no state and no behaviour.
 */
package app.ui;

public final class LinkVideoConfig {}
