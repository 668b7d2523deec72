/*
 * Looks up the StateBannerRepository service from the shared registry and casts it to that type.
 */
package app.ui;

public final class PublishServiceProvider {
    public static final StateBannerRepository getPublishService() {
        return (StateBannerRepository) ServiceRegistry12.getRegistry().getService(StateBannerRepository.class);
    }
}
