/*
 * Abstract base type with no members, extended by the Start, Idle and Finish events.
 */
package app.ui;

public abstract class PcsPageEvent {
}
