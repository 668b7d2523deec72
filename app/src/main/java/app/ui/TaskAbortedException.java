/*
 * A final checked TaskException subtype that adds no fields or constructors.
 */
package app.ui;

public final class TaskAbortedException extends TaskException {
}
