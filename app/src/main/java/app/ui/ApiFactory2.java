/*
 * Holds one shared instance, which ManageTopicsApi exposes as DEFAULT_API.
 */
package app.ui;

public final class ApiFactory2 {
    public static final ApiFactory2 INSTANCE = new ApiFactory2();
}
