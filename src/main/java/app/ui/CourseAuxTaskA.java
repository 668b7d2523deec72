/*
 * Singleton subtype of UnlockStatus with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseAuxTaskA extends UnlockStatus {
    public static final CourseAuxTaskA INSTANCE = new CourseAuxTaskA();
}
