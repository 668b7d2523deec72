/*
 * Abstract base type with no members, extended by the open and close events.
 */
package app.ui;

public abstract class SkylightEvent2 {
}
