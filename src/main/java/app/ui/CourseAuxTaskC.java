/*
 * Singleton subtype of UnlockStatus with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseAuxTaskC extends UnlockStatus {
    public static final CourseAuxTaskC INSTANCE = new CourseAuxTaskC();
}
