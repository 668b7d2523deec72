/*
 * Creates a ResourceIdLocator backed by the filter_intensity_resId Keva repository.
 */
package app.ui;

public final class ResourceIdPathResolver {
    public static ResourceIdLocator create(String str) {
        return new ResourceIdLocator(str, new KevaIntensityStorage("filter_intensity_resId"));
    }
}
