/*
 * Immutable holder of one tag string, set once by the constructor.
 */
package app.ui;

/**
 * Shared token value object.
 */
public final class LinkMicToken {
    public final String tag;

    public LinkMicToken(String tag) {
        this.tag = tag;
    }

    public static final int TYPE_DEFAULT = 0;
}
