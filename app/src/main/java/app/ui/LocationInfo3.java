/*
 * Mutable holder for a latitude and longitude pair, both stored as strings that default to empty.
 */
package app.ui;

public final class LocationInfo3 {
   public String latitude = "";
   public String longitude = "";
}
