/*
 * Builds a Gson JSON description of an activity: its class names, an id, and arrays of attached
 * fragments. AndroidX fragments are gathered only for HostActivity instances. Platform fragments
 * are gathered only when requested and on API 26 or later. Each kind first tries the public
 * fragment manager getter. If that throws, it reads the manager from a lazily resolved reflective
 * field and retries, ignoring a second failure.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

public final class ActivityInfoCollector {

  public static final int ZERO = 0x0;

  public static final JsonObject collectActivityInfo(Activity activity, boolean collectLegacyFragment) {
    JsonObject json = new JsonObject();
    String className = activity.getClass().getName();
    json.addProperty("activity", className);
    json.addProperty("activitySimple", activity.getClass().getSimpleName());
    json.addProperty("activityId", ThreadUtils3.getActivityId(activity));

    if (activity instanceof HostActivity) {
      JsonArray fragmentList = new JsonArray();
      try {
        SupportFragmentCollector.collect(((HostActivity) activity).getSupportFragmentManager(), fragmentList, className);
      } catch (Exception e) {
        // Fall back to reading the fragment manager field by reflection
        Field mField = (Field) SupportFragmentCollector.managerField.getValue();
        if (mField != null) {
          Object result = null;
          try {
            Object mManagerObj = mField.get(activity);
            result = (mManagerObj instanceof FragmentManager) ? ((FragmentManager) mManagerObj) : null;
          } catch (Throwable throwable) {
            // A reflective read failure is wrapped as a failure result, so the check below turns
            // it into a null manager.
            result = new ResultFailure(throwable);
          }
          // A value that is not a manager and a failure both end as null, which skips the retry.
          FragmentManager mManager = (FragmentManager) (Result2.isFailure_impl(result) ? null : result);
          if (mManager != null) {
            try {
              SupportFragmentCollector.collect(mManager, fragmentList, className);
            } catch (Exception ignore) {}
          }
        }
      }
      // The array is added even when it is empty or only partly filled after a failure.
      json.add("androidxFragments", fragmentList);
    }

    // Below API 26, or when not requested, no legacyFragments key is written at all.
    if (collectLegacyFragment && Build.VERSION.SDK_INT >= 26) {
      JsonArray fragmentList = new JsonArray();
      try {
        LegacyFragmentCollector.collect(activity.getFragmentManager(), fragmentList, className);
      } catch (Exception e) {
        Field mField = (Field) LegacyFragmentCollector.managerField.getValue();
        if (mField != null) {
          Object result = null;
          try {
            Object mManagerObj = mField.get(activity);
            result = (mManagerObj instanceof android.app.FragmentManager) ? ((android.app.FragmentManager) mManagerObj) : null;
          } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
          }
          android.app.FragmentManager mManager = (android.app.FragmentManager) (Result2.isFailure_impl(result) ? null : result);
          if (mManager != null) {
            try {
              LegacyFragmentCollector.collect(mManager, fragmentList, className);
            } catch (Exception ignore) {}
          }
        }
      }
      json.add("legacyFragments", fragmentList);
    }

    return json;
  }
}
