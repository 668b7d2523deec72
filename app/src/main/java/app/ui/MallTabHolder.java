/*
 * Static slot holding a mall tab visibility provider that is assigned from elsewhere.
 */
package app.ui;

public final class MallTabHolder {
    public static MallTabVisibility provider;
}
