/*
 * Two no-argument hooks that signal whether a course action failed or succeeded.
 */
package app.ui;

public interface CourseActionCallback {
    void onFail();

    void onSuccess();
}
