/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.ui;

public interface NearbyMarker
{
}
