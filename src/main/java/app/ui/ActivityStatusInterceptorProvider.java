/*
 * The factory contract for the three privacy-based checkers that activity status uses.
 */
package app.ui;

public interface ActivityStatusInterceptorProvider {
    ChatPermissionFilter createUserInterceptor();

    ActivityStatusPolicy createPolicy();

    ContactPermissionChecker createContactChecker();
}
