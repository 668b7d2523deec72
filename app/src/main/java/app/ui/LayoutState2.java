/*
 * Mutable layout fields with public access; the boxed Integer and Long start as null.
 */
package app.ui;

public final class LayoutState2 {
    public Integer pageIndex;
    public boolean isCached;
    public boolean isVisible;
    public boolean isLoaded;
    public Long lastUpdateTime;
}
