/*
 * Empty final class declaring no members, state or logic of its own.
 */
package app.ui;

public final class AvatarStubF2 {}
