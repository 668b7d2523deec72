/*
 * Placeholder type with no members, so it carries no state or behaviour.
 */
package app.ui;

public final class SkylightPlaceholder2 {}
