/*
 * Singleton subtype of CourseDetailHolder with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseStateTaskB extends CourseDetailHolder {
    public static final CourseStateTaskB INSTANCE = new CourseStateTaskB();
}
