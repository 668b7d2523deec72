package app.ui;

/**
 * Immutable holder of an integer code, a name and a URL, all set at construction.
 */
public final class ResourceInfo2 {
    public ResourceInfo2(final int code, final String name, final String url) {
        this.code = code;
        this.name = name;
        this.url = url;
    }

    public final int code;
    public final String name;
    public final String url;
}
