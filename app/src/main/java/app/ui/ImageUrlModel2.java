package app.ui;

import java.util.List;

/**
 * An image given by its URLs, the first one tried first. Two models of the same URLs are equal,
 * and the text of the URLs keys caches.
 */
public class ImageUrlModel2 {
    public final List<String> urls;

    public ImageUrlModel2(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageUrlModel2 && java.util.Objects.equals(urls, ((ImageUrlModel2) other).urls);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(urls);
    }

    @Override
    public String toString() {
        return String.valueOf(urls);
    }
}
