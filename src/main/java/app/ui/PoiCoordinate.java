package app.ui;

import com.google.gson.n;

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
   * lat and lng are passed through as strings, with no parsing or range check.
   */
  public final n toJSONObject() {
    n jSONObject = new n();
    jSONObject.LJJII("lat", this.lat);
    jSONObject.LJJII("lng", this.lng);
    return jSONObject;
  }
}
