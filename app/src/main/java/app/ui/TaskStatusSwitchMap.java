/*
 * Declares an empty final class, and no other type may extend it.
 */
package app.ui;

public final class TaskStatusSwitchMap {
}
