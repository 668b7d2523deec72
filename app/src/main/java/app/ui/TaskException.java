/*
 * Abstract checked Exception base that the aborted and failed task exceptions extend.
 */
package app.ui;

public abstract class TaskException extends Exception {
    public TaskException() {
    }
}
