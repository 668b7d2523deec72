/*
 * Empty final class with no declared members of any kind.
 */
package app.ui;

public final class JobPlaceholder {}
