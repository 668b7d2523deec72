/*
 * Singleton subtype of UnlockStatus with no state; compare against INSTANCE.
 */
package app.ui;

public final class CourseAuxTaskB extends UnlockStatus {
    public static final CourseAuxTaskB INSTANCE = new CourseAuxTaskB();
}
