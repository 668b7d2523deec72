/*
 * Singleton subtype of UnlockStatus with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseAuxTaskD extends UnlockStatus {
    public static final CourseAuxTaskD INSTANCE = new CourseAuxTaskD();
}
