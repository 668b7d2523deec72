/*
 * Exposes an integer error code and a message for course result errors.
 */
package app.ui;

public interface CourseResultError {
    int getCode();

    String getMessage();
}
