/*
 * An empty final class: there are no fields, methods or constructors to maintain.
 */
package app.ui;

public final class LinkRoomFlags2 {}
