/*
 * Chooses which of several animation drivers runs a view's motion, based on a device score,
 * battery state and screen size. The primary driver is built from the given model. The fallback
 * driver is built from the primary's returned model, which for bezier curves holds the rebalanced
 * points, and both share the model's state list. Callback, delay and cancel calls go to every
 * driver, so whichever one startMotion picks is set up the same way. The device score and
 * thresholds are static and shared by all instances.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.ies.ugc.appcontext.IAppContextService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tux.theme.exp.MotionCurveDeviceScoreSettings;

import java.util.List;

public final class MotionController {
    /**
     * Default score, used until a Float score is read from the bundle provider.
     */
    public static float deviceScore = 8.0f;
    public static float lowPerfScore = 6.6f;
    /**
     * Set only once a Float score has been read; while it is false, each constructor without
     * skipDeviceCheck retries the read.
     */
    public static boolean settingsLoaded;
    public static float veryLowPerfScore = 5.5f;
    public MotionDriver customDriver;
    /**
     * Built from the primary driver's model and used when the primary is passed over and
     * customDriver is null.
     */
    public final MotionDriver fallbackDriver;
    public final MotionPerfLevel perfLevel = MotionPerfLevel.DEFAULT;
    public final MotionDriver primaryDriver;
    /**
     * When true, the score lookup in the constructor is skipped and isLowBattery returns true.
     */
    public final boolean skipDeviceCheck;
    public final List<MotionState> states;
    public final MotionContextHolder contextHolder;
    public final View view;

    // True when checks are skipped, the battery is below 15% and not charging, or the screen is small
    public final boolean isLowBattery() {
        if (!this.skipDeviceCheck) {
            MotionContextHolder motionContextHolder = this.contextHolder;
            // The battery intent is read with a null receiver; a null result goes straight to the
            // screen check.
            Intent registerReceiver = ViewUtils5.registerReceiver(motionContextHolder.context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), "android.permission.BATTERY_STATS", null);
            if (registerReceiver != null) {
                int intExtra = registerReceiver.getIntExtra("status", -1);
                int level = registerReceiver.getIntExtra("level", -1);
                int intExtra2 = registerReceiver.getIntExtra("scale", -1);
                // A status of 2 counts as charging and clears the low-battery case.
                intExtra = intExtra == 2 ? 1 : 0;
                // A negative level or a non-positive scale skips the battery test. Example: level
                // 44 of scale 300 gives 14%, which returns true when not charging, while level 45
                // gives 15% and falls through.
                if (!(level < 0 || intExtra2 <= 0 || ((level * 100) / intExtra2) >= 15 || intExtra != 0)) {
                    return true;
                }
            }
            DisplayMetrics displayMetrics = motionContextHolder.context.getResources().getDisplayMetrics();
            // Example: 1080x2340 at density 2.75 has a longest side of 2340, above the 1760 limit,
            // so this returns false.
            if (!(((float) Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)) <= 640.0f * displayMetrics.density)) {
                return false;
            }
        }
        return true;
    }

    /**
     * customDriver is optional and skipped when null, here and in the three broadcast methods
     * below.
     */
    public final void addCallback(String str, ValueAnimatorListener valueAnimatorListener) {
        this.primaryDriver.addCallback(str, valueAnimatorListener);
        this.fallbackDriver.addCallback(str, valueAnimatorListener);
        MotionDriver motionDriver = this.customDriver;
        if (motionDriver != null) {
            motionDriver.addCallback(str, valueAnimatorListener);
        }
    }

    /**
     * SPRING passes the params as they are, while POP and BEZIER cast them to their own param
     * types.
     */
    public final MotionDriver createDriver(MotionModel motionModel) {
        SpringType springType = motionModel.curveType;
        switch (springType) {
            case SPRING:
                return new SpringAnimatorSet(this.view, motionModel.params, this.states);
            case POP:
                return new PopAnimatorSet(this.view, (PopSpringParam) motionModel.params, this.states);
            case BEZIER:
                return new BezierAnimatorSet(this.view, (BezierParam) motionModel.params, this.states);
            default:
                throw new NoWhenBranchException();
        }
    }

    public final void setDelay(long j) {
        this.primaryDriver.setDelay(j);
        this.fallbackDriver.setDelay(j);
        MotionDriver motionDriver = this.customDriver;
        if (motionDriver != null) {
            motionDriver.setDelay(j);
        }
    }

    public final void setStartDelay(long j, String str) {
        this.primaryDriver.setStartDelay(j, str);
        this.fallbackDriver.setStartDelay(j, str);
        MotionDriver motionDriver = this.customDriver;
        if (motionDriver != null) {
            motionDriver.setStartDelay(j, str);
        }
    }

    public final void cancelAll() {
        this.primaryDriver.cancel();
        this.fallbackDriver.cancel();
        MotionDriver motionDriver = this.customDriver;
        if (motionDriver != null) {
            motionDriver.cancel();
        }
    }

    public final void startMotion(boolean z) {
        // Example: with the default scores (8.0 over 6.6) the primary driver runs unless
        // isLowBattery is true, which is always so when skipDeviceCheck is set; then customDriver
        // runs, or fallbackDriver if it is null.
        if (deviceScore > lowPerfScore) {
            if (!isLowBattery()) {
                primaryDriver.start(z);
                return;
            }
            MotionDriver motionDriver = customDriver;
            (motionDriver == null ? fallbackDriver : motionDriver).start(z);
        } else {
            // perfLevel is final and set to DEFAULT, so a score at or below lowPerfScore starts
            // customDriver, or else fallbackDriver.
            MotionPerfLevel motionPerfLevel = this.perfLevel;
            switch (motionPerfLevel) {
                case DEFAULT: {
                    MotionDriver motionDriver = customDriver;
                    (motionDriver == null ? fallbackDriver : motionDriver).start(z);
                    return;
                }
                case VERY_LOW:
                    if (deviceScore > veryLowPerfScore) {
                        MotionDriver motionDriver = customDriver;
                        (motionDriver == null ? fallbackDriver : motionDriver).start(z);
                        return;
                    }
                    break;
                default:
                    primaryDriver.end();
                    return;
            }
        }
    }

    public MotionController(Context context, View view, MotionModel motionModel, boolean z) {
        this.skipDeviceCheck = z;
        this.view = view;
        this.states = motionModel.states;
        // view and states must be set before this, since createDriver reads them; the fallback
        // must come after the primary, since it is built from the primary's model.
        this.primaryDriver = createDriver(motionModel);
        this.fallbackDriver = createDriver(this.primaryDriver.getModel());
        this.contextHolder = new MotionContextHolder(context);
        if (!this.skipDeviceCheck && !settingsLoaded) {
            // The provider is looked up by app id; a null provider leaves the bundle empty, so the
            // score stays unchanged.
            BundleValueProvider provider = BundleProviderRegistry.getInstance().getProvider(ServiceManager.get().getService(IAppContextService.class).getAppId());
            BundleKey[] bundleKeyArr = new BundleKey[]{BundleKey.DEVICE_SCORE};
            Bundle bundle = new Bundle();
            if (provider != null) {
                provider.fillBundle(bundleKeyArr, bundle);
            }
            String key = bundleKeyArr[0].key;
            Object obj = null;
            try {
                obj = bundle.get(key);
            } catch (Exception | OutOfMemoryError e) {
                // an unreadable value keeps the default score
            }
            // Only a Float value updates the score; any other type leaves settingsLoaded false.
            if (obj instanceof Float) {
                Float f = (Float) obj;
                if (f != null) {
                    deviceScore = f.floatValue();
                    settingsLoaded = true;
                }
            }
            // Both thresholds are overwritten from settings each time this block runs, even when
            // no score was read.
            MotionCurveDeviceScoreSettings motionCurveDeviceScoreSettings = MotionCurveDeviceScoreSettings.INSTANCE;
            lowPerfScore = motionCurveDeviceScoreSettings.getLowPerfScore();
            veryLowPerfScore = motionCurveDeviceScoreSettings.getVeryLowPerfScore();
        }
    }
}
