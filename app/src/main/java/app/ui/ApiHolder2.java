/*
 * Exposes one shared instance, INSTANCE, created when the class first loads.
 */
package app.ui;

public final class ApiHolder2 {
    public static final ApiHolder2 INSTANCE = new ApiHolder2();
}
