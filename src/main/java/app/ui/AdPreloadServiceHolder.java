/*
 * Keeps one shared holder built with an AdLandPageServiceGetter; getService casts its value to
 * AdPreloadService.
 */
package app.ui;

public final class AdPreloadServiceHolder {

    public static final LazyHolder9 holder = new LazyHolder9<>(new AdLandPageServiceGetter());

    public static AdPreloadService getService() {
        return (AdPreloadService) holder.getValue();
    }
}
