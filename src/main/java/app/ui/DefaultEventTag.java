package app.ui;

/**
 * Shared stateless LoadResult2 that the image listeners post on success.
 */
public final class DefaultEventTag implements LoadResult2 {
    public static final DefaultEventTag INSTANCE = new DefaultEventTag();
}
