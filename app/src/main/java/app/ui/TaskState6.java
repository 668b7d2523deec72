/*
 * Abstract base with no members, extended by the idle, loading and error states.
 */
package app.ui;

public abstract class TaskState6 {
}
