/*
 * Singleton subtype of CourseDetailHolder with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseStateTaskC extends CourseDetailHolder {
    public static final CourseStateTaskC INSTANCE = new CourseStateTaskC();
}
