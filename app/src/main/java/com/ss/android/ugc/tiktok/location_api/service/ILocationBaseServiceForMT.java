package com.ss.android.ugc.tiktok.location_api.service;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * The location service as the features see it: whether location (and precise location) is on in
 * the system and in the app, the permissions that back it, and the texts of the location entry.
 */
public interface ILocationBaseServiceForMT {
    Map<String, String> getLocationStatus();

    boolean isLocationEnabled();

    boolean isSystemLocationEnabled();

    boolean isPermissionGranted(Activity activity);

    boolean hasLocationPermission(Context context);

    boolean hasPreciseLocationPermission();

    boolean isSystemPreciseEnabled(Context context);

    boolean isInAppPrecise();

    boolean isInAppPreciseEnabled();

    void setInAppPrecise(boolean precise);

    void setInAppPreciseMode(boolean precise);

    boolean isApproximateLocationOnly();

    boolean isApproximateOnly();

    String getLocationTitle(Context context);

    String getLocationSubtitle(Context context);
}
