/*
 * Bridge handler that checks its params and activity, then posts the work to the activity's UI
 * thread and answers at once with an empty success envelope. The posted runnable receives this
 * handler, the activity, the callback id and the params.
 */
package app.ui;

import Y.ARunnableS24S0400000_16;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ActivityUiThreadMethod extends BridgeMethodBase {
   /**
    * Held weakly so this handler does not keep the activity alive; once the activity is collected,
    * each call returns the "activity is null" error.
    */
   public final WeakReference<Activity> activityRef;

   public ActivityUiThreadMethod(WeakReference<Activity> activityRef, BridgeContext bridge) {
      super(bridge);
      this.activityRef = activityRef;
   }

   @Override
   public final JSONObject handle(Number callbackId, JSONObject params) {
      super.handle(callbackId, params);
      if (params == null) {
         return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
      } else {
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "activity is null", new JSONObject());
         } else {
            activity.runOnUiThread(new ARunnableS24S0400000_16(this, activity, callbackId, params, 3));
            // This success only acknowledges that the work was queued, not that it finished.
            return BridgeMethodBase.buildSuccessResult(new JSONObject());
         }
      }
   }
}
