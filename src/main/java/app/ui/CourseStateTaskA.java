/*
 * Singleton subtype of CourseDetailHolder with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseStateTaskA extends CourseDetailHolder {
    public static final CourseStateTaskA INSTANCE = new CourseStateTaskA();
}
