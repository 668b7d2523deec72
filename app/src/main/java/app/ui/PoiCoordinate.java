/*
 * Serializable latitude and longitude pair kept as strings, and turned into a Gson JsonObject
 * under the keys lat and lng.
 */
package app.ui;

import com.google.gson.JsonObject;

import java.io.Serializable;

public final class PoiCoordinate implements Serializable {
  public final String lat;
  public final String lng;

  public PoiCoordinate(String lat, String lng) {
    this.lat = lat;
    this.lng = lng;
  }

  public final String getLat() {
    return this.lat;
  }

  public final String getLng() {
    return this.lng;
  }

  /**
   * A new object is built on each call, and Gson's addProperty records a null field as JSON null.
   */
  public final JsonObject toJSONObject() {
    JsonObject json = new JsonObject();
    json.addProperty("lat", this.lat);
    json.addProperty("lng", this.lng);
    return json;
  }
}
