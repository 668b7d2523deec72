/*
 * Declares the final class TaskResultppTaskType, which has no fields or methods.
 */
package app.ui;

public final class TaskResultppTaskType {
}
