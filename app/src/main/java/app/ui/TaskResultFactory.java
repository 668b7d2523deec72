/*
 * Builds a TaskResult5 with the given code and message and leaves its value null.
 */
package app.ui;

public final class TaskResultFactory {
    public static final <T> TaskResult5<T> create(int code, String message) {
        TaskResult5<T> result = new TaskResult5<>();
        result.code = Integer.valueOf(code);
        result.message = message;
        return result;
    }
}
