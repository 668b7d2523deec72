/*
 * Common supertype for logout contexts; launchFlow accepts it and narrows it to LogoutContext.
 */
package app.ui;

public abstract class LogoutContextBase {
    public LogoutContextBase() {
    }
}
