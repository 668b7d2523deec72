/*
 * Holds an area name and an authority; the constructor takes the authority first.
 */
package app.ui;

public final class AreaTarget {
    public final String area;
    public final String fallback;
    
    public AreaTarget(String fallback, String area) {
        this.fallback = fallback;
        this.area = area;
    }

}
