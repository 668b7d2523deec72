/*
 * Mutable holder of map metrics with no behavior; every field is a boxed or object type that
 * starts as null.
 */
package app.ui;

public final class PoiMapMetrics {
    public GeoPoint pageRef;
    public Double ratio;
    public Integer count;
    public Integer rank;
    public Float latitudeScore;
    public Float longitudeScore;
}
