/*
 * Image request built from a URL string: the base gets a null source, while the URL is parsed
 * through UriProtector into a request resized to the given width and height.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public class ProtectedUriRequest extends BaseImageRequest {
    public final UriRequestBuilder request;

    public ProtectedUriRequest(String url, int width, int height, RoundingParams roundingParams) {
        super(null, width, height, roundingParams);
        UriRequestBuilder fromUri = UriRequestBuilder.fromUri(UriProtector.parse(url));
        fromUri.resizeOptions = new ResizeOptions(width, height);
        this.request = fromUri;
    }
}
