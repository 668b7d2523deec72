package app.ui;

import android.net.Uri;

/**
 * Builds a url or scheme from a base and query parameters, each added once with its value encoded.
 * The add/append names that give the value first take the key second.
 */
public class UrlBuilder8 {
    private final Uri.Builder builder;

    public UrlBuilder8() {
        this("");
    }

    public UrlBuilder8(String base) {
        builder = Uri.parse(base == null ? "" : base).buildUpon();
    }

    public UrlBuilder8 addParam(String key, Object value) {
        builder.appendQueryParameter(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public UrlBuilder8 addStringParam(String key, String value) {
        return addParam(key, value);
    }

    public UrlBuilder8 addIntParam(int value, String key) {
        return addParam(key, value);
    }

    public UrlBuilder8 addLongParam(long value, String key) {
        return addParam(key, value);
    }

    public UrlBuilder8 appendParam(String key, Object value) {
        return addParam(key, value);
    }

    public UrlBuilder8 appendParam(long value, String key) {
        return addParam(key, value);
    }

    public UrlBuilder8 appendInt(int value, String key) {
        return addParam(key, value);
    }

    public UrlBuilder8 appendLong(long value, String key) {
        return addParam(key, value);
    }

    public String build() {
        return builder.build().toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
