/*
 * Empty final class in app.ui with no members of its own.
 */
package app.ui;

public final class PopCardConstantsD {}
