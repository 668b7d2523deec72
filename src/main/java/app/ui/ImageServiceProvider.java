/*
 * Looks up the UserActionService implementation from the shared registry and casts it to that
 * type.
 */
package app.ui;

public final class ImageServiceProvider {
    public static final UserActionService getImageService() {
        return (UserActionService) ServiceRegistry12.getRegistry().getService(UserActionService.class);
    }
}
