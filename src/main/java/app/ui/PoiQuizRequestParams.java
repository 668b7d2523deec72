/*
 * Serializable quiz list request holding a location permission flag, an optional coordinate, a
 * user id and a first-request flag. toJSONObject writes them into an n instance under
 * location_allowed, location, uid and is_init.
 */
package app.ui;

import com.google.gson.n;

import java.io.Serializable;

public final class PoiQuizRequestParams implements Serializable {
  public final boolean init;
  public final boolean locationAllowed;
  public final PoiCoordinate location;
  public final String uid;

  /**
   * Argument order is the permission flag, location, uid, then the first-request flag, with the
   * two booleans at opposite ends.
   */
  public PoiQuizRequestParams(boolean isLocationAllowed, PoiCoordinate location, String uid, boolean isFistRequest) {
    this.locationAllowed = isLocationAllowed;
    this.location = location;
    this.uid = uid;
    this.init = isFistRequest;
  }

  public final PoiCoordinate getLocation() {
    return this.location;
  }

  public final boolean getLocationAllowed() {
    return this.locationAllowed;
  }

  public final String getUid() {
    return this.uid;
  }

  public final boolean isInit() {
    return this.init;
  }

  public final n toJSONObject() {
    n jSONObject = new n();
    jSONObject.LJJI(this.locationAllowed, "location_allowed");
    PoiCoordinate poiCoordinate = this.location;
    // With no coordinate, null is passed for the location key; otherwise the coordinate's lat and
    // lng JsonObject is nested.
    jSONObject.LJJ("location", poiCoordinate != null ? poiCoordinate.toJSONObject() : null);
    jSONObject.LJJII("uid", this.uid);
    jSONObject.LJJI(this.init, "is_init");
    return jSONObject;
  }
}
