/*
 * Runs one of two location-controller tasks on an int argument, chosen by the tag `$t`. Tag 0
 * reports an `init_status` event whose JSON holds `i0` as `max_accuracy_level` and `type` set to
 * `controller`. Tag 1 sets the in-app precise location mode from `i0`, but only when the
 * controller is initialized, no mode is set yet, location services are on, and fine or coarse
 * permission is held; each skip is logged. Any other tag does nothing.
 */
package Y;

import app.ui.ControllerConfig;
import app.ui.LocationController2;
import app.ui.LocationUtils;
import app.ui.Logger21;
import app.ui.SdkMonitorWrapper;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.content.Context;

import org.json.JSONObject;

public class ARunnableS3S0001000_20 implements Runnable {
    /**
     * The first argument is the value and the second is the tag, in that order.
     */
    public ARunnableS3S0001000_20(int i, int i2) {
        this.$t = i2;
        this.i0 = i;
    }

    @Override
    public final void run() {
        int i = this.$t;
        if (i == 0) {
            try {
                int i2 = this.i0;
                TraceLogger.begin("SdkMonitorWrapper@f316.reportControllerInitStatus$1L");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("max_accuracy_level", i2);
                jSONObject.put("type", "controller");
                SdkMonitorWrapper.reportEvent$default(SdkMonitorWrapper.instance, "init_status", jSONObject, null, 12);
                TraceLogger.end("SdkMonitorWrapper@f316.reportControllerInitStatus$1L");
            } catch (Throwable th) {
                // JSONObject.put can throw the checked JSONException. sneakyThrow rethrows it, or
                // any other throwable, unchanged, and the TraceLogger.end call is then skipped.
                throw sneakyThrow(th);
            }
        } else if (i != 1) {
        } else {
            int i3 = this.i0;
            TraceLogger.begin("LocationControllerImpl@2daa.initInAppPreciseMode$1L");
            // A controller that has been de-initialized skips the work with a warning.
            if (!LocationController2.initialized.get()) {
                Logger21.warn("LocationController", "initInAppPreciseMode: controller de-initialized, skip");
            } else {
                ControllerConfig controllerConfig = LocationController2.config;
                if (controllerConfig == null) {
                    controllerConfig = null;
                }
                // A nonzero provider value means a mode was already chosen, so only 0 lets the
                // work proceed.
                if (controllerConfig.inAppPreciseModeProvider.get() != 0) {
                    Logger21.info("LocationController", "initInAppPreciseMode: already set, skip");
                } else {
                    ControllerConfig controllerConfig2 = LocationController2.config;
                    if (controllerConfig2 == null) {
                        controllerConfig2 = null;
                    }
                    Context context = controllerConfig2.appContext;
                    // Location services must be on, and at least one of the fine or coarse
                    // permissions must be granted.
                    if (!LocationUtils.isLocationEnabled(context) || (!LocationUtils.hasFineLocationPermission(context) && !LocationUtils.hasCoarseLocationPermission(context))) {
                        Logger21.info("LocationController", "initInAppPreciseMode: no permission, skip");
                    } else {
                        Logger21 logger21 = Logger21.INSTANCE;
                        Logger21.info("LocationController",
                                StringBuilderUtils.release(StringBuilderUtils.acquire().append("initInAppPreciseMode: set to ").append(i3)));
                        // Mode 1 turns in-app precise mode on and mode 2 turns it off. Any other
                        // value is just logged.
                        if (i3 == 1 || i3 == 2) {
                            controllerConfig.inAppPreciseModeProvider.set(i3 == 1);
                        }
                    }
                }
            }
            TraceLogger.end("LocationControllerImpl@2daa.initInAppPreciseMode$1L");
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so checked exceptions pass through without
        // being declared. The RuntimeException return type lets callers write `throw
        // sneakyThrow(th)`, so the compiler treats that branch as ending.
        throw (T) thrown;
    }

    public final int $t;
    /**
     * The value argument, read by tag 0 as the accuracy level and by tag 1 as the mode.
     */
    public int i0;
}
