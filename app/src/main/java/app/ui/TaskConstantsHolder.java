/*
 * Declares an empty final class that has no fields, methods or behavior of its own.
 */
package app.ui;

public final class TaskConstantsHolder {
}
