/*
 * Empty final class with no members, state or behaviour at all.
 */
package app.ui;

public final class ReservedStubB6 {}
