/*
 * Declares an empty final class that carries no state or behaviour.
 */
package app.ui;

public final class LinkSeatState {}
