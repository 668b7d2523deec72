/*
 * Creates a ResourceLocator backed by the filter_intensity Keva repository.
 */
package app.ui;

public final class ResourcePathResolver {
    public static ResourceLocator create(String str) {
        return new ResourceLocator(str, new KevaIntensityStorage("filter_intensity"));
    }
}
