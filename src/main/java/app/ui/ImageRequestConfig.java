/*
 * Holds a key, a name and an optional loader config, and turns either an arbitrary value or a URL
 * into an ImageRequestBuilder. withValue and withUrl both record their source in value before
 * calling build. build then copies that source into the config's tag, where
 * PoiDrawableFactory.createFallbackDrawable reads it to choose an icon.
 */
package app.ui;

public final class ImageRequestConfig {
    public ImageExtraParams extraParams;
    public Object value;
    public final String key;
    public final String name;
    public final ImageLoaderConfig config;

    public final ImageRequestBuilder withValue(Object value) {
        this.value = value;
        return build(ImageRequestFactory.fromValue(value));
    }

    public final ImageRequestBuilder withUrl(String url) {
        this.value = url;
        return build(ImageRequestFactory.fromUrl(url));
    }

    public final ImageRequestBuilder build(ImageRequest request) {
        String str = this.key;
        String str2 = this.name;
        ImageExtraParams imageExtraParams = this.extraParams;
        ImageLoaderConfig imageLoaderConfig = this.config;
        if (imageLoaderConfig != null) {
            // Skipped when config is null; the builder then receives a null config and no tag is
            // stored.
            imageLoaderConfig.tag = this.value;
        }
        // The fifth constructor argument is always null here.
        return new ImageRequestBuilder(request, str, str2, imageExtraParams, null, imageLoaderConfig);
    }

    public ImageRequestConfig(String key, String name, ImageLoaderConfig config) {
        this.key = key;
        this.name = name;
        this.config = config;
    }
}
