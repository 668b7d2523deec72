package app.ui;

import Y.ConsentActionAdapter;
import Y.ConsentDialogAdapter;
import Y.ConversionCallbackAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Only INSTANCE is created here. Almost all state is static, so instance methods and static
 * helpers read the same fields, and any other instance would share them too.
 */
public final class LocationController2 extends DefaultLocationPopup {
    /**
     * While this flag is set, requestPermission returns ConsentResult.Unknown at once instead of
     * opening another consent dialog. This file only reads the flag.
     */
    public static final AtomicBoolean consentInProgress = new AtomicBoolean(false);
    /**
     * Most readers use this without a null check: getSlotCount, isInAllowedRegion, getWeight, the
     * report helpers and the promote flows. It must therefore be assigned before any of them runs,
     * and deInit leaves it in place.
     */
    public static ControllerConfig config;
    /**
     * Passed into each ConsentFlow that requestPermission builds. deInit does not reset it.
     */
    public static ConsentHelper consentHelper;
    /**
     * Holds consent counts and last-shown timestamps. After deInit it is null, so
     * requestPermission returns Unknown and isAllowed returns false.
     */
    public static ConsentStatusCache consentStore;
    /**
     * Starts as an empty map and is reset to an empty map by deInit.
     */
    public static Map<String, PopupProbability> certConfigs = MapUtilsKt.emptyMap();
    /**
     * Creates the prompt dialogs. Each promote path checks it for null and, when it is null,
     * reports an initialization error code instead of showing anything.
     */
    public static DialogManager2 dialogManager;
    /**
     * Supplies the frequency limits and is used without null checks. A status of 0 means the
     * prompt is allowed, 2 is reported as the per-cert limit, and any other nonzero value is
     * reported as the global limit.
     */
    public static LocationPopupController frequencyManager;
    /**
     * Gates the request entry points, checkInitialized and the permission lookup in
     * reportPopupLoadResult. deInit clears it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds the current remote policy: per-cert permission and consent configs,
     * initializationConfig and errCode. deInit restores DEFAULT, and errCode selects which
     * not_initialized message the error reports carry.
     */
    public static LocationControlConfigs locationConfigs = LocationControlConfigs.DEFAULT;
    public static final LocationController2 INSTANCE = new LocationController2();
    /**
     * getName returns this value unchanged; it is the empty string until assigned.
     */
    public static String allowedRegion = "";
    /**
     * getCode returns this value unchanged.
     */
    public static int precisionLevel;
    /**
     * Maps each group name to its element list. getFilters, matches, getRules and
     * getPermissionGroups read it, and isShowable depends on whether it is empty.
     */
    public static Map<String, ? extends List<String>> permissionGroups = MapUtilsKt.emptyMap();
    /**
     * Issues the actual system permission requests and answers the denied-forever checks. It is
     * null until assigned and is used without null checks.
     */
    public static ConsentRequester permissionRequester = null;

    /**
     * Clears only the initialization flag and the per-config data. config, frequencyManager,
     * permissionRequester, consentHelper, allowedRegion, precisionLevel and consentInProgress keep
     * their values. After this call the request entry points fail fast with one of the
     * not_initialized error codes.
     */
    public static final void deInit() {
        Logger21.debug("LocationController", "deInit: ");
        initialized.set(false);
        locationConfigs = LocationControlConfigs.DEFAULT;
        permissionGroups = MapUtilsKt.emptyMap();
        consentStore = null;
        dialogManager = null;
        certConfigs = MapUtilsKt.emptyMap();
    }

    /**
     * Guard for the read-only getters. Before init it logs a warning naming the caller's action,
     * so an early call shows up in the logs, and then returns false.
     */
    public static boolean checkInitialized(String action) {
        if (!initialized.get()) {
            Logger21.warn("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append(action).append(": controller not initialized")));
            return false;
        }
        return true;
    }

    /**
     * Maps a permission result to an action_type string. The first switch-table case gives "allow"
     * and the next three give "deny". Every other status gives "cancel", including any whose
     * ordinal is not in the table.
     */
    public static String toActionType(PermissionStatus4 status) {
        switch (LocationControllerSwitchMaps.$SwitchMap$X$FreqTarget[status.ordinal()]) {
            case 1:
                return "allow";
            case 2:
            case 3:
            case 4:
                return "deny";
            default:
                return "cancel";
        }
    }

    /**
     * Only the first switch-table case yields 1, and every other trigger type yields 0. The result
     * is the numeric trigger_type written into the load-start, load-result and show events.
     */
    public static int stageToFlag(TriggerType4 triggerType) {
        int flag = 1;
        switch (LocationControllerSwitchMaps.$SwitchMap$X$TriggerType4[triggerType.ordinal()]) {
            case 1:
                break;
            default:
                flag = 0;
                break;
        }
        return flag;
    }

    /**
     * Opens the system app-details settings screen for this app's own package. The router monitor
     * and IntentInterceptor see the intent before ActivityLauncher starts it.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(268435456);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentInterceptor.beforeStart(intent, context);
        ActivityLauncher.start(context, intent,
                new CallerToken("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77ltPZlVsAuvdlro9FWXU32fnk2XXGUd9q7nwqyw==", null));
    }

    @Override
    public final LocationControlConfigs getDisplayPolicy() {
        return locationConfigs;
    }

    @Override
    public final int getSlotCount() {
        // Without an initializationConfig, accuracy is 0. With a positive maxAccuracy and a user
        // outside the allowed regions, the tier is then 0.
        InitializationConfig initConfig = locationConfigs.initializationConfig;
        int accuracy = initConfig != null ? initConfig.accuracy : 0;
        // When a cap is set and the user is outside the allowed regions, the tier is min(cap,
        // remote accuracy). For example, maxAccuracy 2 with accuracy 3 gives 2, and with accuracy
        // 1 gives 1. Inside an allowed region the capped branch falls through to 1.
        if (config.maxAccuracy > 0) {
            if (!isInAllowedRegion()) {
                return Math.min(config.maxAccuracy, accuracy);
            }
        } else {
            // With no positive cap, only a user region found in fineRegions (compared upper-cased)
            // raises the tier to 2. A missing getter or a null region leaves the tier at 1.
            ControllerConfig controllerConfig = config;
            Function0<String> function0 = controllerConfig.userRegionGetter;
            if (function0 != null) {
                String region = function0.invoke();
                if (region != null && controllerConfig.fineRegions.contains(region.toUpperCase(Locale.ROOT))) {
                    return 2;
                }
            }
        }
        return 1;
    }

    @Override
    public final boolean canShow(Context context) {
        // Needs initializationConfig, a tier of at least 2 and coarse permission. With only coarse
        // held the answer is true. With fine already held it is true only while in-app precise
        // mode is not 1.
        if (!isLocationFetchAllowed()) {
            return false;
        }
        if (getSlotCount() < 2) {
            return false;
        }
        if (!LocationUtils.hasCoarseLocationPermission(context)) {
            return false;
        }
        if (LocationUtils.hasFineLocationPermission(context)) {
            return config.inAppPreciseModeProvider.get() != 1;
        }
        return true;
    }

    @Override
    public final boolean canRequest(Context context) {
        // Differs from canShow only when fine is not held, in which case it returns false. It is
        // therefore true only with both permissions granted and in-app precise mode not equal to
        // 1.
        if (!isLocationFetchAllowed()) {
            return false;
        }
        if (getSlotCount() < 2) {
            return false;
        }
        if (!LocationUtils.hasCoarseLocationPermission(context)) {
            return false;
        }
        if (!LocationUtils.hasFineLocationPermission(context)) {
            return false;
        }
        return config.inAppPreciseModeProvider.get() != 1;
    }

    @Override
    public final void showSystem(Activity activity, Cert cert, SystemPromoteListener listener) {
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermission: ").append(cert)));
        // With fine already granted the system prompt has nothing left to ask, so the call goes to
        // the in-app precise-mode flow with the configured in-app cert. This happens before any
        // load-start event, so only the in-app flow's events are sent.
        if (initialized.get() && LocationUtils.hasFineLocationPermission(activity)) {
            Logger21.warn("LocationController", "promoteSystemPermission: already fine, forwarding to promoteInAppPermission");
            promoteInAppPermission(activity, config.inAppPromoteCert, listener);
            return;
        }
        // Uses uptime, so measured durations are not affected by wall-clock changes. Every failure
        // path below measures its elapsed time from this value.
        long startTime = SystemClock.uptimeMillis();
        PermissionConfig permissionConfig = locationConfigs.getPermissionConfig(cert);
        TriggerType4 triggerType;
        // A cert with no config, or whose config has no trigger type, counts as Active for the
        // trigger_type flag.
        if (permissionConfig == null || (triggerType = permissionConfig.triggerType) == null) {
            triggerType = TriggerType4.Active;
        }
        String token = cert.certToken();
        // The load start is reported before any check, so each outcome below is paired with a load
        // result. A null token is reported as "unknown".
        reportPopupLoadStart(stageToFlag(triggerType), token == null ? "unknown" : token, "system_conversion");
        // These are the fallback code and message for the not-initialized branch and the
        // null-dialogManager branches below.
        String msg = "not_initialized";
        int errCode = -10002;
        // Before init, locationConfigs.errCode picks the code and message. -10003, -10002 and
        // -10001 are reported as themselves, each with its own not_initialized_ suffix. Any other
        // value gives -10000 with plain "not_initialized". The listener receives CertInvalid, and
        // no promote-status event is sent.
        if (!initialized.get()) {
            Logger21.logError("LocationController", "promoteSystemPermission: controller not initialized", null);
            int initErrCode;
            switch (locationConfigs.errCode) {
                case -10003:
                    msg = "not_initialized_config_not_found";
                    initErrCode = -10003;
                    break;
                case -10002:
                    msg = "not_initialized_yu";
                    initErrCode = -10002;
                    break;
                case -10001:
                    msg = "not_initialized_nl";
                    initErrCode = -10001;
                    break;
                default:
                    initErrCode = -10000;
                    break;
            }
            long elapsed = SystemClock.uptimeMillis() - startTime;
            String certName = cert.certToken();
            // The same elapsed value is passed as both the load-to-result duration and the total
            // duration.
            reportPopupLoadResult(elapsed, stageToFlag(triggerType), initErrCode, certName != null ? certName : "unknown",
                    "system_conversion", "fail", elapsed, msg);
            listener.onShow(PermissionResultFactory.create(PermissionStatus4.CertInvalid, DialogAction6.System));
            return;
        }
        // A cert with no entry in permissionConfigs fails with -2001. isCertValid2 also sends a
        // missing-cert error to the monitor.
        if (!isCertValid2(cert)) {
            Logger21.logError("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermission: not allowed ").append(cert.certToken())),
                    null);
            PermissionStatus4 status = PermissionStatus4.CertInvalid;
            // Mask 1088 is 0x400 + 0x40, so the monitor message is cleared and the popup type
            // becomes "system_conversion". The status is kept, so a promote-status event is still
            // sent.
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.create(status, DialogAction6.System), status, null, -2001, "cert_invalid", null, 1088);
            return;
        }
        // Coarse must already be held, because this flow only asks for the upgrade to fine. Mask
        // 64 (0x40) keeps the "No coarse" monitor message.
        if (!LocationUtils.hasCoarseLocationPermission(activity)) {
            Logger21.logError("LocationController", "promoteSystemPermission: no coarse permission", null);
            PermissionStatus4 status = PermissionStatus4.Cancel;
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.create(status, DialogAction6.System), status, null, -1001, "no_coarse_permission",
                    "No coarse", 64);
            return;
        }
        // A tier below 2 rules out fine location for this user. The failure is reported as -1002,
        // with "accuracyLevel<2" as the monitor message.
        if (getSlotCount() < 2) {
            Logger21.logError("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermission: accuracyLevel ").append(getSlotCount())),
                    null);
            PermissionStatus4 status = PermissionStatus4.Cancel;
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.create(status, DialogAction6.System), status, null, -1002, "accuracy_level_too_low",
                    "accuracyLevel<2", 64);
            return;
        }
        // A nonzero status of 2 maps to -3002 "cert_over_limit", while 1 and every other nonzero
        // value map to -3001 "global_over_limit". For example, status 2 gives the listener
        // OverLimit and the load result code -3002.
        int freqStatus = frequencyManager.getSystemPromoteStatus(cert);
        if (freqStatus != 0) {
            Logger21.logError("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermission: over limit, result=").append(freqStatus)),
                    null);
            Pair<Integer, String> pair;
            if (freqStatus != 1) {
                if (freqStatus != 2) {
                    pair = new Pair<>(-3001, "global_over_limit");
                } else {
                    pair = new Pair<>(-3002, "cert_over_limit");
                }
            } else {
                pair = new Pair<>(-3001, "global_over_limit");
            }
            int code = pair.getFirst().intValue();
            String limitMsg = pair.getSecond();
            PermissionStatus4 status = PermissionStatus4.OverLimit;
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.create(status, DialogAction6.System), status, null, code, limitMsg, null, 1088);
            return;
        }
        // On API 31 (Android 12) and above, fine permission is requested through
        // permissionRequester using the cert's own sysConversionConfig. Below 31, the in-app
        // precise-mode flow of inAppPromoteCert runs instead.
        if (Build.VERSION.SDK_INT >= 31) {
            Logger21.debug("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermissionAboveS: ").append(cert.certToken())));
            PermissionConfig config2 = locationConfigs.getPermissionConfig(cert);
            DialogManager2 manager = dialogManager;
            // msg and errCode start as "not_initialized" and -10002. So errCode -10002 keeps its
            // code and takes the _yu message, while unknown values become -10000 with the plain
            // message. The status argument is null, so only the listener and the load result are
            // reported.
            if (manager == null) {
                Logger21.logError("LocationController", "promoteSystemPermissionAboveS: dialogManager is null", null);
                switch (locationConfigs.errCode) {
                    case -10003:
                        msg = "not_initialized_config_not_found";
                        errCode = -10003;
                        break;
                    case -10002:
                        msg = "not_initialized_yu";
                        break;
                    case -10001:
                        msg = "not_initialized_nl";
                        errCode = -10001;
                        break;
                    default:
                        errCode = -10000;
                        break;
                }
                reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                        PermissionResultFactory.createDefault(DialogAction6.System), null, null, errCode, msg, null, 1088);
                return;
            }
            Logger21.debug("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermissionAboveS: ").append(cert.certToken())
                    .append(' ').append(config2)));
            // The cert's config, or null when absent, is sent to the monitor before the code
            // branches on it.
            SdkMonitorWrapper.reportCertStatus(cert.certToken(), config2 != null ? config2.toJson() : null);
            if (config2 != null) {
                ConversionConfig conversionConfig = config2.sysConversionConfig;
                if (conversionConfig != null) {
                    // The dialog is created for the SystemPromote target using the dialog name
                    // from sysConversionConfig. The callback carries the listener, cert, config
                    // trigger type, the "system_conversion" popup type and startTime.
                    DialogCallbackBase dialog = manager.createDialog(activity, FreqTarget.SystemPromote, conversionConfig.dialogName);
                    ConversionCallbackSystem callback = new ConversionCallbackSystem(listener, cert, config2.triggerType,
                            "system_conversion", startTime);
                    ConsentRequester requester = permissionRequester;
                    ControllerConfig controllerConfig = config;
                    // Bundles everything the PromoteCallback needs: requester, activity, cert,
                    // config, callback, dialog, precise-mode provider and click-outside cancel
                    // delay. An adapter wraps the same callback together with the cert and the
                    // value 3.
                    LocationPermissionContext ctx = new LocationPermissionContext(requester, activity, cert, conversionConfig,
                            callback, dialog, controllerConfig.inAppPreciseModeProvider,
                            controllerConfig.permissionDialogClickOutsideCancelDelay,
                            new ConversionCallbackAdapter(callback, cert, 3));
                    // A fresh state holder and timer are made for each request and handed only to
                    // this PromoteCallback.
                    ValueBox<PromoteState> valueBox = new ValueBox<>();
                    ElapsedTime timer = new ElapsedTime();
                    String[] finePermissions = {"android.permission.ACCESS_FINE_LOCATION"};
                    // The denied-forever state of fine location is sampled before the request and
                    // passed to PromoteCallback. The rationale flag is only logged.
                    boolean fineDeniedForever = isAnyPermissionDeniedForever(activity, finePermissions);
                    boolean shouldShowRationale = PermissionChecker6.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_FINE_LOCATION");
                    Logger21.debug("LocationController",
                            StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteAboveS: shouldShowRationale1=")
                            .append(shouldShowRationale).append(" fineDeniedForEver1=").append(fineDeniedForever)));
                    // The method returns right after issuing the request, and the outcome reaches
                    // the listener through PromoteCallback.
                    requester.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, cert,
                            new PromoteCallback(ctx, valueBox, timer, fineDeniedForever));
                    return;
                }
            }
            // Reached when the cert has no config, or its config has no sysConversionConfig. The
            // listener gets CertInvalid with code -2004, and the null status suppresses the
            // promote-status event.
            Logger21.logError("LocationController", "promoteSystemPermissionAboveS: no sysConversionConfig", null);
            SdkMonitorWrapper.reportCertError(cert.certToken(), "locate", "missing sysConversionConfig");
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.create(PermissionStatus4.CertInvalid, DialogAction6.System), null, null, -2004,
                    "no_sys_conversion_config", null, 1088);
            return;
        }
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermissionUnderS: ").append(cert.certToken())));
        // Below API 31, the config and dialog come from inAppPromoteCert rather than the requested
        // cert. The callback still reports under the requested cert.
        Cert promoteCert = config.inAppPromoteCert;
        DialogManager2 manager2 = dialogManager;
        if (manager2 == null) {
            Logger21.logError("LocationController", "promoteSystemPermissionUnderS: dialogManager is null", null);
            switch (locationConfigs.errCode) {
                case -10003:
                    msg = "not_initialized_config_not_found";
                    errCode = -10003;
                    break;
                case -10002:
                    msg = "not_initialized_yu";
                    break;
                case -10001:
                    msg = "not_initialized_nl";
                    errCode = -10001;
                    break;
                default:
                    errCode = -10000;
                    break;
            }
            // Mask 1024 clears only the monitor message, because the popup type is passed
            // explicitly.
            reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                    PermissionResultFactory.createDefault(DialogAction6.System), null, "system_conversion", errCode, msg, null, 1024);
            return;
        }
        PermissionConfig config3 = locationConfigs.getPermissionConfig(promoteCert);
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteSystemPermissionUnderS: ").append(cert.certToken())
                .append(' ').append(config3)));
        SdkMonitorWrapper.reportCertStatus(cert.certToken(), config3 != null ? config3.toJson() : null);
        if (config3 != null) {
            ConversionConfig conversionConfig = config3.inAppConversionConfig;
            if (conversionConfig != null) {
                // The dialog targets InAppPromote. LocationController3 runs the in-app flow once
                // onStart is called, and callback2 reports it as "system_conversion".
                DialogCallbackBase dialog2 = manager2.createDialog(activity, FreqTarget.InAppPromote, conversionConfig.dialogName);
                ConversionCallbackSystem callback2 = new ConversionCallbackSystem(listener, cert, triggerType, "system_conversion",
                        startTime);
                new LocationController3(permissionRequester, activity, promoteCert, conversionConfig, callback2, dialog2,
                        config.inAppPreciseModeProvider).onStart();
                return;
            }
        }
        // A missing inAppConversionConfig is reported with the same -2004 code and monitor text as
        // the API 31 path.
        Logger21.logError("LocationController", "promoteSystemPermissionUnderS: no inAppConversionConfig", null);
        SdkMonitorWrapper.reportCertError(cert.certToken(), "locate", "missing sysConversionConfig");
        reportSystemConversion$default(this, cert, triggerType, startTime, listener,
                PermissionResultFactory.create(PermissionStatus4.CertInvalid, DialogAction6.System), null, "system_conversion", -2004,
                "no_sys_conversion_config", null, 1024);
    }

    /**
     * Reports a system conversion result. Bits of {@code defaultsMask} reset arguments to their defaults:
     * 0x20 status, 0x40 popup type, 0x200 error message, 0x400 monitor message.
     */
    public static void reportSystemConversion$default(LocationController2 controller, Cert cert, TriggerType4 triggerType,
            long startTime, SystemPromoteListener listener, PermissionResultData result, PermissionStatus4 status,
            String popupType, int errorCode, String errorMsg, String monitorMsg, int defaultsMask) {
        // For example, mask 64 only forces popupType to "system_conversion", while mask 1088 also
        // nulls monitorMsg. status and errorMsg pass through unless their bits are set.
        if ((defaultsMask & 0x20) != 0) {
            status = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            popupType = "system_conversion";
        }
        if ((defaultsMask & 0x200) != 0) {
            errorMsg = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            monitorMsg = null;
        }
        // The listener is notified before either event is sent.
        listener.onShow(result);
        // A null status skips the promote-status event. The load-result event is always sent, with
        // the result "fail".
        if (status != null) {
            String certName = cert.certToken();
            Function0<String> regionGetter = config.userRegionGetter;
            SdkMonitorWrapper.reportPromoteStatus(DialogAction6.System, status, FreqTarget.SystemPromote, null, null, certName,
                    regionGetter != null ? regionGetter.invoke() : null, monitorMsg);
        }
        long triggerConversionDuration = SystemClock.uptimeMillis() - startTime;
        String token = cert.certToken();
        reportPopupLoadResult(triggerConversionDuration, stageToFlag(triggerType), errorCode, token == null ? "unknown" : token,
                popupType, "fail", triggerConversionDuration, errorMsg);
    }

    @Override
    public final void showInApp(Activity activity, ResultTrackingListener listener) {
        // Always uses the configured in-app cert, never one chosen by the caller.
        promoteInAppPermission(activity, config.inAppPromoteCert, listener);
    }

    public final void promoteInAppPermission(Activity activity, Cert promoteCert, TrackingPopupListener listener) {
        // The check order here differs from showSystem: config presence, then frequency limits,
        // then coarse permission, then the tier.
        long startTime1 = SystemClock.uptimeMillis();
        PermissionConfig it = locationConfigs.getPermissionConfig(promoteCert);
        TriggerType4 triggerType2;
        if (it == null || (triggerType2 = it.triggerType) == null) {
            triggerType2 = TriggerType4.Active;
        }
        String token = promoteCert.certToken();
        reportPopupLoadStart(stageToFlag(triggerType2), token == null ? "unknown" : token, "in_app_conversion");
        // This check reads permissionConfigs by token directly. A missing config, or one with no
        // inAppConversionConfig, fails with -2005 before frequency limits are checked.
        PermissionConfig storedConfig = locationConfigs.permissionConfigs.get(promoteCert.certToken());
        if ((storedConfig != null ? storedConfig.inAppConversionConfig : null) == null) {
            Logger21.debug("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteInAppPermission: not allowed ").append(promoteCert.certToken())));
            PermissionStatus4 status = PermissionStatus4.CertInvalid;
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                    PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -2005, "no_inapp_config",
                    "missing inAppConversionConfig");
            return;
        }
        // Uses the in-app-specific status with the same mapping as the system path: 2 gives -3002,
        // and any other nonzero value gives -3001.
        int freqStatus = frequencyManager.getInAppPromoteStatus(promoteCert);
        if (freqStatus != 0) {
            Logger21.debug("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteInAppPermission: over limit ").append(promoteCert.certToken())
                    .append(", result=").append(freqStatus)));
            Pair<Integer, String> pair;
            if (freqStatus != 1) {
                if (freqStatus != 2) {
                    pair = new Pair<>(-3001, "global_over_limit");
                } else {
                    pair = new Pair<>(-3002, "cert_over_limit");
                }
            } else {
                pair = new Pair<>(-3001, "global_over_limit");
            }
            int code = pair.getFirst().intValue();
            String msg = pair.getSecond();
            PermissionStatus4 permissionStatus4 = PermissionStatus4.OverLimit;
            PermissionResultData resultData = PermissionResultFactory.create(permissionStatus4, DialogAction6.InApp);
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener, resultData, permissionStatus4, "fail", code, msg, null);
            return;
        }
        if (!LocationUtils.hasCoarseLocationPermission(activity)) {
            Logger21.debug("LocationController", "promoteInAppPermission: no coarse permission");
            PermissionStatus4 status = PermissionStatus4.Cancel;
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                    PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -1001, "no_coarse_permission",
                    "No coarse");
            return;
        }
        if (getSlotCount() < 2) {
            Logger21.debug("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteInAppPermission: accuracyLevel ").append(getSlotCount())));
            PermissionStatus4 status = PermissionStatus4.Cancel;
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                    PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -1002, "fine_not_allowed",
                    "accuracyLevel<2");
            return;
        }
        boolean hasFineLocationPermission = LocationUtils.hasFineLocationPermission(activity);
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("promoteInAppPermission: fineGranted=").append(hasFineLocationPermission)));
        // With fine held and precise mode already 1, nothing needs asking. The call succeeds at
        // once with Granted, result "success" and error code 0, and no dialog is shown.
        if (hasFineLocationPermission) {
            if (config.inAppPreciseModeProvider.get() == 1) {
                Logger21.debug("LocationController", "promoteInAppPermission: inAppPreciseMode already fine");
                PermissionStatus4 permissionStatus42 = PermissionStatus4.Granted;
                PermissionResultData resultData = PermissionResultFactory.create(permissionStatus42, DialogAction6.InApp);
                reportInAppConversion(promoteCert, triggerType2, startTime1, listener, resultData, permissionStatus42, "success", 0,
                        null, null);
                return;
            }
            // Every known errCode is reported as itself with its message, and any other value as
            // -10000 "not_initialized". The result comes from the factory default with a null
            // status, so no promote-status event is sent.
            DialogManager2 manager = dialogManager;
            if (manager == null) {
                Logger21.logError("LocationController", "promoteInAppPermission: dialogManager is null", null);
                Pair<Integer, String> st;
                switch (locationConfigs.errCode) {
                    case -10003:
                        st = new Pair<>(-10003, "not_initialized_config_not_found");
                        break;
                    case -10002:
                        st = new Pair<>(-10002, "not_initialized_yu");
                        break;
                    case -10001:
                        st = new Pair<>(-10001, "not_initialized_nl");
                        break;
                    default:
                        st = new Pair<>(-10000, "not_initialized");
                        break;
                }
                int code2 = st.getFirst().intValue();
                String msg2 = st.getSecond();
                PermissionResultData resultData = PermissionResultFactory.createDefault(DialogAction6.InApp);
                reportInAppConversion(promoteCert, triggerType2, startTime1, listener, resultData, null, "fail", code2, msg2, null);
                return;
            }
            PermissionConfig config2 = locationConfigs.getPermissionConfig(promoteCert);
            if (config2 != null) {
                ConversionConfig conversionConfig = config2.inAppConversionConfig;
                if (conversionConfig != null) {
                    Logger21.debug("LocationController", "promoteInAppPermission: request");
                    // The fine-held case uses ConversionCallbackInApp. The below-S case further
                    // down uses ConversionCallbackSystem with the popup type "in_app_conversion".
                    DialogCallbackBase dialog = manager.createDialog(activity, FreqTarget.InAppPromote, conversionConfig.dialogName);
                    ConversionCallbackInApp callback = new ConversionCallbackInApp(listener, promoteCert, config2.triggerType, startTime1);
                    new LocationController3(permissionRequester, activity, promoteCert, conversionConfig, callback, dialog,
                            config.inAppPreciseModeProvider).onStart();
                    return;
                }
            }
            Logger21.logError("LocationController", "promoteInAppPermission: no inAppConversionConfig", null);
            PermissionStatus4 status = PermissionStatus4.CertInvalid;
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                    PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -2005, "no_inapp_config",
                    "missing inAppConversionConfig");
            return;
        }
        // On API 31 and above, this flow needs fine to be granted already. Without it the call
        // ends with Cancel and -1002 "fine_not_allowed", with the monitor message "No fine above
        // S".
        if (Build.VERSION.SDK_INT >= 31) {
            Logger21.debug("LocationController", "promoteInAppPermission: fine permission not granted above S");
            PermissionStatus4 status = PermissionStatus4.Cancel;
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                    PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -1002, "fine_not_allowed",
                    "No fine above S");
            return;
        }
        // Same null-dialogManager handling as the fine-held branch above.
        DialogManager2 manager2 = dialogManager;
        if (manager2 == null) {
            Logger21.logError("LocationController", "promoteInAppPermission: dialogManager is null", null);
            Pair<Integer, String> st2;
            switch (locationConfigs.errCode) {
                case -10003:
                    st2 = new Pair<>(-10003, "not_initialized_config_not_found");
                    break;
                case -10002:
                    st2 = new Pair<>(-10002, "not_initialized_yu");
                    break;
                case -10001:
                    st2 = new Pair<>(-10001, "not_initialized_nl");
                    break;
                default:
                    st2 = new Pair<>(-10000, "not_initialized");
                    break;
            }
            int code3 = st2.getFirst().intValue();
            String msg3 = st2.getSecond();
            PermissionResultData resultData = PermissionResultFactory.createDefault(DialogAction6.InApp);
            reportInAppConversion(promoteCert, triggerType2, startTime1, listener, resultData, null, "fail", code3, msg3, null);
            return;
        }
        // Below API 31 without fine, LocationController3 drives the in-app dialog for promoteCert.
        Logger21.debug("LocationController", "promoteInAppPermission: no fine permission below S, request");
        PermissionConfig config3 = locationConfigs.getPermissionConfig(promoteCert);
        if (config3 != null) {
            ConversionConfig conversionConfig = config3.inAppConversionConfig;
            if (conversionConfig != null) {
                DialogCallbackBase dialog2 = manager2.createDialog(activity, FreqTarget.InAppPromote, conversionConfig.dialogName);
                ConversionCallbackSystem callback2 = new ConversionCallbackSystem(listener, promoteCert, config3.triggerType,
                        "in_app_conversion", startTime1);
                new LocationController3(permissionRequester, activity, promoteCert, conversionConfig, callback2, dialog2,
                        config.inAppPreciseModeProvider).onStart();
                return;
            }
        }
        // Reached when getPermissionConfig yields no inAppConversionConfig for promoteCert. The
        // result is CertInvalid with -2005.
        PermissionStatus4 status = PermissionStatus4.CertInvalid;
        reportInAppConversion(promoteCert, triggerType2, startTime1, listener,
                PermissionResultFactory.create(status, DialogAction6.InApp), status, "fail", -2005, "no_inapp_config",
                "missing inAppConversionConfig");
    }

    @Override
    public final void logFailure(String str, String str2, boolean z, String str3, Integer num) {
        Logger21.debug("SdkMonitorWrapper", "reportPopupShowingStatus");
        if (!SdkMonitorWrapper.isInitialized()) {
            Logger21.logError("SdkMonitorWrapper", "reportPopupShowingStatus, not initialized", null);
            return;
        }
        MonitorTasks.submit(SdkMonitorWrapper.executor, new PopupShowingStatusTask(str, str2, z, str3, num));
    }

    @Override
    public final void reportConfigDiff(String str, String str2, String str3, boolean z, boolean z2) {
        Logger21.debug("SdkMonitorWrapper", "reportConfigDiff: " + str + " " + str2 + " " + str3 + " " + z + " " + z2);
        if (!SdkMonitorWrapper.isInitialized()) {
            Logger21.debug("SdkMonitorWrapper", "reportConfigDiff: not initialized");
            return;
        }
        MonitorTasks.submit(SdkMonitorWrapper.executor, new ConfigDiffTask(str, str2, str3, z, z2));
    }

    /**
     * True only when a region getter exists, returns non-null, and its upper-cased value is in
     * allowedRegions. Locale.ROOT keeps the upper-casing independent of the device locale, so the
     * set's entries must be upper case.
     */
    public static boolean isInAllowedRegion() {
        ControllerConfig controllerConfig = config;
        Function0<String> function0 = controllerConfig.userRegionGetter;
        if (function0 != null) {
            String region = function0.invoke();
            if (region != null) {
                return controllerConfig.allowedRegions.contains(region.toUpperCase(Locale.ROOT));
            }
        }
        return false;
    }

    /**
     * Stops at the first permission reported as denied forever. An empty array returns false.
     */
    public static boolean isAnyPermissionDeniedForever(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (permissionRequester.isDeniedForever(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Valid here means a permission config exists for the token. A miss is also sent to the
     * monitor as a "popup"/"missing" cert error.
     */
    public static boolean isCertValid2(Cert cert) {
        if (locationConfigs.permissionConfigs.get(cert.certToken()) != null) {
            return true;
        }
        SdkMonitorWrapper.reportCertError(cert.certToken(), "popup", "missing");
        return false;
    }

    /**
     * Reports a click, with the show-to-click duration j as the only metric. btm is added only
     * when a provider exists and returns a non-empty value.
     */
    public static void reportPopupClick(long j, String str, String str2, String str3) {
        BtmProvider provider = LocationEventReporter.btmProvider;
        String btm;
        if (provider != null) {
            btm = provider.getBtm();
        } else {
            btm = null;
        }
        Map eventMap = MapUtilsKt.mutableMapOf(new Pair<>("cert_name", str), new Pair<>("popup_type", str2),
                new Pair<>("action_type", str3));
        if (btm != null && btm.length() != 0) {
            eventMap.put("btm", btm);
        }
        Map metricMap = MapUtilsKt.mutableMapOf(new Pair<>("show_to_click_duration", Long.valueOf(j)));
        LocationEventReporter.reportEvent("pns_location_popup_click", eventMap, metricMap);
    }

    /**
     * trigger_type is stored as a string in this event's attributes. The event carries no metrics.
     */
    public static void reportPopupShow(int i, String str, String str2) {
        BtmProvider provider = LocationEventReporter.btmProvider;
        String btm;
        if (provider != null) {
            btm = provider.getBtm();
        } else {
            btm = null;
        }
        Map eventMap = MapUtilsKt.mutableMapOf(new Pair<>("cert_name", str), new Pair<>("popup_type", str2),
                new Pair<>("trigger_type", String.valueOf(i)));
        if (btm != null && btm.length() != 0) {
            eventMap.put("btm", btm);
        }
        LocationEventReporter.reportEvent("pns_location_popup_show", eventMap, MapUtilsKt.emptyMap());
    }

    /**
     * j and j2 become the load-to-result and total duration metrics, and i2 becomes error_code.
     * str4 is added as error_msg only when non-empty, and str3 is the result string, such as
     * "fail" or "success".
     */
    public static void reportPopupLoadResult(long j, int i, int i2, String str, String str2, String str3, long j2, String str4) {
        String locationStatus;
        // location_status is computed only after init, because it reads config.context; before
        // init it is "none". Fine ranks above coarse, so holding both gives "precise".
        if (initialized.get()) {
            Context context = config.context;
            if (LocationUtils.hasAnyLocationPermission(context)) {
                if (LocationUtils.hasFineLocationPermission(context)) {
                    locationStatus = "precise";
                } else if (LocationUtils.hasCoarseLocationPermission(context)) {
                    locationStatus = "coarse";
                } else {
                    locationStatus = "none";
                }
            } else {
                locationStatus = "none";
            }
        } else {
            locationStatus = "none";
        }
        String btm = null;
        BtmProvider provider = LocationEventReporter.btmProvider;
        if (provider != null) {
            btm = provider.getBtm();
        }
        Map eventMap = MapUtilsKt.mutableMapOf(new Pair<>("cert_name", str), new Pair<>("popup_type", str2),
                new Pair<>("trigger_type", Integer.valueOf(i)), new Pair<>("location_sdk_result", str3),
                new Pair<>("location_status", locationStatus), new Pair<>("error_code", Integer.valueOf(i2)));
        if (btm != null && btm.length() != 0) {
            eventMap.put("btm", btm);
        }
        if (str4 != null && str4.length() != 0) {
            eventMap.put("error_msg", str4);
        }
        Map metricMap = MapUtilsKt.mutableMapOf(new Pair<>("load_start_to_result_duration", Long.valueOf(j)),
                new Pair<>("total_duration", Long.valueOf(j2)));
        LocationEventReporter.reportEvent("pns_location_popup_load_result", eventMap, metricMap);
    }

    public static void reportPopupLoadStart(int i, String str, String str2) {
        BtmProvider provider = LocationEventReporter.btmProvider;
        String btm;
        if (provider != null) {
            btm = provider.getBtm();
        } else {
            btm = null;
        }
        Map eventMap = MapUtilsKt.mutableMapOf(new Pair<>("cert_name", str), new Pair<>("popup_type", str2));
        if (btm != null && btm.length() != 0) {
            eventMap.put("btm", btm);
        }
        // Here trigger_type goes into the metric map as a number, while the show event stores it
        // as a string attribute.
        Map metricMap = MapUtilsKt.mutableMapOf(new Pair<>("trigger_type", Long.valueOf(i)));
        LocationEventReporter.reportEvent("pns_location_popup_load_start", eventMap, metricMap);
    }

    public static StatusSnapshot buildStatusSnapshot(LocationController2 controller, TriggerType4 triggerType, long certTimeMs) {
        // Builds a scene snapshot. The location level is 2 for fine, 1 for coarse and 0 for none,
        // and the cert fields are fixed at interval 0 and count -1.
        LocationPopupController manager = frequencyManager;
        int globalCount;
        if (!manager.enabled) {
            globalCount = 0;
        } else {
            // A disabled frequencyManager counts 0, which gives an interval of 0 and a count of 1.
            globalCount = manager.getSceneRule(triggerType).getSceneCounter().count;
        }
        Context context = config.context;
        int locationLevel;
        if (LocationUtils.hasAnyLocationPermission(context)) {
            if (LocationUtils.hasFineLocationPermission(context)) {
                locationLevel = 2;
            } else if (LocationUtils.hasCoarseLocationPermission(context)) {
                locationLevel = 1;
            } else {
                locationLevel = 0;
            }
        } else {
            locationLevel = 0;
        }
        // True when in-app precise mode is 1.
        boolean z = controller.getWeight() == 1;
        // The interval is measured only when a prompt has already been counted. The count adds one
        // for the current prompt, so a count of 3 with certTimeMs 10 s ago gives an interval of
        // 10000 and a count of 4.
        long globalIntervalMs = globalCount == 0 ? 0L : System.currentTimeMillis() - certTimeMs;
        return new StatusSnapshot(locationLevel, globalIntervalMs, 0L, z, globalCount + 1, -1);
    }

    public final StatusSnapshot buildResultWithTimes(TriggerType4 triggerType, Cert promoteCert, long globalLastTime, long certLastTime) {
        // Like buildStatusSnapshot, but the global figure comes from the promote counter, and the
        // per-cert count and interval are added.
        LocationPopupController manager = frequencyManager;
        int globalCount;
        if (!manager.enabled) {
            globalCount = 0;
        } else {
            globalCount = manager.getSceneRule(triggerType).getPromoteCounter().count;
        }
        Context context = config.context;
        int locationLevel;
        if (LocationUtils.hasAnyLocationPermission(context)) {
            if (LocationUtils.hasFineLocationPermission(context)) {
                locationLevel = 2;
            } else if (LocationUtils.hasCoarseLocationPermission(context)) {
                locationLevel = 1;
            } else {
                locationLevel = 0;
            }
        } else {
            locationLevel = 0;
        }
        boolean z = getWeight() == 1;
        // The global interval is gated on the counter rather than on globalLastTime, so a count of
        // 0 gives 0 even when a time is passed in.
        long globalIntervalMs = globalCount == 0 ? 0L : System.currentTimeMillis() - globalLastTime;
        int globalCount3 = globalCount + 1;
        LocationPopupController manager2 = frequencyManager;
        // The per-cert count also includes the current prompt. A disabled manager gives 1.
        int certCount = (manager2.enabled ? manager2.getSceneRule(triggerType).getCertCounters().getCount(promoteCert) : 0) + 1;
        // A certLastTime of 0 means never shown, which gives 0 instead of the time since the
        // epoch.
        long certIntervalMs = certLastTime == 0L ? 0L : System.currentTimeMillis() - certLastTime;
        return new StatusSnapshot(locationLevel, globalIntervalMs, certIntervalMs, z, globalCount3, certCount);
    }

    @Override
    public final void requestPermission(Activity activity, Cert consentCert, DialogCallbackBase dialog, LocationResultCallback2 resultCallback) {
        StringBuilder sb = StringBuilderUtils.obtain().append("requestConsent: ");
        StringBuilderUtils.buildString(sb.append(config.maxAccuracy).append(' ').append(consentCert));
        // While a consent flow is marked in progress, any further call gets Unknown without
        // reading the store.
        if (consentInProgress.get()) {
            resultCallback.onResult(ConsentResult.Unknown);
            return;
        }
        ConsentStatusCache store = consentStore;
        if (store == null) {
            resultCallback.onResult(ConsentResult.Unknown);
            return;
        }
        LocationControlConfigs configs = locationConfigs;
        // Consent needs a non-null cert with a consent config under its token. Otherwise the
        // missing config goes to the monitor and the result is Unknown.
        if (consentCert != null) {
            ConsentConfig consentConfig = configs.consentConfigs.get(consentCert.certToken());
            if (consentConfig != null) {
                ConsentHelper helper = consentHelper;
                // The key from config.gson indexes both the consent count and the "consent_time_"
                // timestamp in the store. The region falls back to "na".
                String consentKey = config.gson.invoke();
                Function0<String> regionGetter = config.userRegionGetter;
                String region;
                if (regionGetter == null || (region = regionGetter.invoke()) == null) {
                    region = "na";
                }
                ConsentDialogAdapter dialogAdapter = new ConsentDialogAdapter(activity, 8);
                ConsentActionAdapter consentActionAdapter = new ConsentActionAdapter(21);
                ConsentActionAdapter consentActionAdapter2 = new ConsentActionAdapter(22);
                ConsentFlow flow = new ConsentFlow(consentConfig, store, helper, consentKey, region, dialogAdapter, resultCallback,
                        consentActionAdapter, consentActionAdapter2);
                int consentCnt = store.getConsentStatus(consentKey);
                long whenShown = store.prefs.getLong(
                        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("consent_time_").append(consentKey)), 0L);
                long now = System.currentTimeMillis();
                // Intervals are in seconds, indexed by the current count and clamped to the last
                // entry. With [60, 3600], count 0 waits 60 s, and count 1 or more waits 3600 s,
                // i.e. 3600000 ms.
                long intervalMs = (consentCnt >= consentConfig.intervals.size()
                        ? ((Number) CollectionHelpers.last(consentConfig.intervals)).longValue()
                        : ((Number) ListProtector.get(consentConfig.intervals, consentCnt)).longValue()) * 1000;
                // Shows the dialog when nothing is recorded yet (count 0 and no timestamp), or
                // when the count is under max and the interval has passed. With max 3, count 1, a
                // last showing 2 h ago and a 3600 s interval, the dialog shows; at count 3 the
                // result is AlreadyConsented.
                if (consentCnt == 0 && whenShown == 0L || consentCnt < consentConfig.max && now - whenShown >= intervalMs) {
                    ActionConfig3 primary = consentConfig.primaryAction;
                    DialogResultAction2 primaryAction = new DialogResultAction2(flow, dialog, consentCert, primary, activity);
                    ActionConfig3 bottomAction = consentConfig.secondaryAction;
                    // The secondary button is built only when a secondaryAction is configured;
                    // otherwise null is passed.
                    DialogResultAction2 secondaryAction = bottomAction != null
                            ? new DialogResultAction2(flow, dialog, consentCert, bottomAction, activity) : null;
                    // Both buttons share one ConsentFlow, which holds resultCallback.
                    // ConsentReportTask gets the same flow and cert.
                    dialog.show(consentConfig.title, consentConfig.content, primaryAction, secondaryAction,
                            consentConfig.styledContent, new ConsentReportTask(flow, consentCert));
                    return;
                }
                resultCallback.onResult(ConsentResult.AlreadyConsented);
                return;
            }
        }
        SdkMonitorWrapper.reportConsentError("NA", "No consent config");
        resultCallback.onResult(ConsentResult.Unknown);
    }

    @Override
    public final boolean isCertGranted(Cert cert) {
        // Same lookup as isCertValid2, but without the monitor report.
        return locationConfigs.permissionConfigs.get(cert.certToken()) != null;
    }

    @Override
    public final boolean isCertValid(Cert cert) {
        // True when the combined frequency status is 0 or isCertExpired holds.
        return frequencyManager.getFrequencyStatus(cert) == 0 || isCertExpired(cert);
    }

    @Override
    public final boolean isCertExpired(Cert cert) {
        // Returns false only when both the system and in-app promote statuses are nonzero. If
        // either prompt is still within its limits, it returns true.
        if (frequencyManager.getSystemPromoteStatus(cert) != 0) {
            if (frequencyManager.getInAppPromoteStatus(cert) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isLocationFetchAllowed() {
        // Fetching is allowed exactly when the remote config carries an initializationConfig. The
        // token is only logged.
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("isLocationFetchAllowed: ").append(locationConfigs.token)));
        return locationConfigs.initializationConfig != null;
    }

    @Override
    public final int getWeight() {
        // Both snapshot builders compare this value with 1, and canShow, canRequest and the in-app
        // flow treat 1 as precise mode already on.
        return config.inAppPreciseModeProvider.get();
    }

    @Override
    public final String getName() {
        return allowedRegion;
    }

    @Override
    public final List getFilters() {
        Map<String, ? extends List<String>> map = permissionGroups;
        LinkedHashMap filterMapTo = new LinkedHashMap<>();
        for (Map.Entry entry : map.entrySet()) {
            if (((List) entry.getValue()).contains("fyp")) {
                filterMapTo.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionHelpers.toList(filterMapTo.keySet());
    }

    @Override
    public final int getCode() {
        return precisionLevel;
    }

    @Override
    public final boolean matches(String group, String element) {
        // An unknown group returns false.
        List<String> it = permissionGroups.get(group);
        if (it != null) {
            return it.contains(element);
        }
        return false;
    }

    @Override
    public final List getRules() {
        return permissionGroups.get("poi");
    }

    @Override
    public final Map<String, List<String>> getPermissionGroups() {
        return (Map<String, List<String>>) (Map) permissionGroups;
    }

    @Override
    public final boolean shouldSkip() {
        return getSlotCount() == 2;
    }

    @Override
    public final boolean isShowable() {
        return permissionGroups.isEmpty();
    }

    @Override
    public final boolean isAllowed(String key) {
        if (!checkInitialized("isPermissionConsented")) {
            return false;
        }
        ConsentStatusCache consentStatusCache = consentStore;
        return consentStatusCache != null && consentStatusCache.getConsentStatus(key) > 0;
    }

    @Override
    public final boolean isOverLimit() {
        Logger21.debug("LocationController", "needConsent: ");
        // Returns isSilent only when consent is enabled and fine location is held. Coarse-only or
        // no permission returns false.
        ControllerConfig controllerConfig = config;
        if (!controllerConfig.consentEnabled) {
            Logger21.debug("LocationController", "needConsent: consent not enabled, false");
            return false;
        }
        Context context = controllerConfig.context;
        if (LocationUtils.hasAnyLocationPermission(context)) {
            if (LocationUtils.hasFineLocationPermission(context)) {
                return isSilent();
            }
            LocationUtils.hasCoarseLocationPermission(context);
        }
        Logger21.debug("LocationController", "needPrivacySettings: system permission level not fine, false");
        return false;
    }

    @Override
    public final boolean isSilent() {
        Logger21.debug("LocationController", "needPrivacySettings: ");
        if (locationConfigs.initializationConfig == null) {
            return false;
        }
        int accuracy = isInAllowedRegion() ? 1 : 2;
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("needPrivacySettings: accuracy=").append(accuracy)));
        return isInAllowedRegion();
    }

    public static void reportInAppConversion(Cert promoteCert, TriggerType4 triggerType, long j, TrackingPopupListener trackingPopupListener,
            PermissionResultData permissionResultData, PermissionStatus4 permissionStatus4, String str, int i, String str2, String str3) {
        // The listener is notified first. A promote-status event with monitor message str3 follows
        // only for a non-null status. The load result then uses popup type "in_app_conversion"
        // with the result str, for example "success" and code 0 in the already-precise case.
        trackingPopupListener.onShow(permissionResultData);
        if (permissionStatus4 != null) {
            String certName = promoteCert.certToken();
            Function0<String> regionGetter = config.userRegionGetter;
            SdkMonitorWrapper.reportPromoteStatus(DialogAction6.InApp, permissionStatus4, FreqTarget.InAppPromote, null, null,
                    certName, regionGetter != null ? regionGetter.invoke() : null, str3);
        }
        long triggerConversionDuration = SystemClock.uptimeMillis() - j;
        String token = promoteCert.certToken();
        reportPopupLoadResult(triggerConversionDuration, stageToFlag(triggerType), i, token == null ? "unknown" : token,
                "in_app_conversion", str, triggerConversionDuration, str2);
    }

    public static final void requestPermissions(Activity activity, String[] permissions, Cert cert,
            PermissionRequestListener listener, DialogCallbackBase dialog) {
        Logger21.debug("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("requestPermissions: ").append(cert).append(' ').append(permissions)));
        // Follows the showSystem gate order up to the frequency check. Failures are dispatched per
        // permission, each paired with NotInitialized, CertInvalid or OverLimit, to a listener
        // that must be a PermissionResultDispatcher.
        long startTime = SystemClock.uptimeMillis();
        PermissionConfig permissionConfig = locationConfigs.getPermissionConfig(cert);
        TriggerType4 triggerType;
        if (permissionConfig == null || (triggerType = permissionConfig.triggerType) == null) {
            triggerType = TriggerType4.Active;
        }
        String token = cert.certToken();
        reportPopupLoadStart(stageToFlag(triggerType), token == null ? "unknown" : token, "system");
        RationaleAction positiveAction = null;
        if (!initialized.get()) {
            Logger21.logError("LocationController", "requestPermissions: controller not initialized", null);
            // An empty permissions array dispatches an empty array.
            ArrayList list = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
                list.add(new Pair(permission, PermissionStatus4.NotInitialized));
            }
            Pair[] results = (Pair[]) list.toArray(new Pair[0]);
            Pair[] resultsCopy = Arrays.copyOf(results, results.length);
            ((PermissionResultDispatcher) listener).dispatch(resultsCopy);
            int errCode;
            String msg;
            switch (locationConfigs.errCode) {
                case -10003:
                    errCode = -10003;
                    msg = "not_initialized_config_not_found";
                    break;
                case -10002:
                    errCode = -10002;
                    msg = "not_initialized_yu";
                    break;
                case -10001:
                    errCode = -10001;
                    msg = "not_initialized_nl";
                    break;
                default:
                    errCode = -10000;
                    msg = "not_initialized";
                    break;
            }
            long elapsed = SystemClock.uptimeMillis() - startTime;
            String certName = cert.certToken();
            reportPopupLoadResult(elapsed, stageToFlag(triggerType), errCode, certName != null ? certName : "unknown", "system",
                    "fail", elapsed, msg);
            return;
        }
        if (!isCertValid2(cert)) {
            Logger21.logError("LocationController", "requestPermissions: cert invalid", null);
            ArrayList list = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
                list.add(new Pair(permission, PermissionStatus4.CertInvalid));
            }
            Pair[] results = (Pair[]) list.toArray(new Pair[0]);
            Pair[] resultsCopy = Arrays.copyOf(results, results.length);
            ((PermissionResultDispatcher) listener).dispatch(resultsCopy);
            long elapsed = SystemClock.uptimeMillis() - startTime;
            String certName = cert.certToken();
            reportPopupLoadResult(elapsed, stageToFlag(triggerType), -2001, certName != null ? certName : "unknown", "system",
                    "fail", elapsed, "cert_invalid");
            return;
        }
        // Uses the combined getFrequencyStatus rather than the system or in-app one, with the same
        // code mapping.
        int freqStatus = frequencyManager.getFrequencyStatus(cert);
        if (freqStatus != 0) {
            Logger21.logError("LocationController",
                    StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("requestPermissions: not allowed by freqManager, result=").append(freqStatus)),
                    null);
            ArrayList list = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
                list.add(new Pair(permission, PermissionStatus4.OverLimit));
            }
            Pair[] results = (Pair[]) list.toArray(new Pair[0]);
            Pair[] resultsCopy = Arrays.copyOf(results, results.length);
            ((PermissionResultDispatcher) listener).dispatch(resultsCopy);
            long elapsed = SystemClock.uptimeMillis() - startTime;
            Pair<Integer, String> pair;
            if (freqStatus != 1) {
                if (freqStatus != 2) {
                    pair = new Pair<>(-3001, "global_over_limit");
                } else {
                    pair = new Pair<>(-3002, "cert_over_limit");
                }
            } else {
                pair = new Pair<>(-3001, "global_over_limit");
            }
            int code = pair.getFirst().intValue();
            String msg = pair.getSecond();
            String certName = cert.certToken();
            reportPopupLoadResult(elapsed, stageToFlag(triggerType), code, certName != null ? certName : "unknown", "system",
                    "fail", elapsed, msg);
            return;
        }
        // The config, or null, is sent to the monitor before the null check.
        SdkMonitorWrapper.reportCertStatus(cert.certToken(), permissionConfig != null ? permissionConfig.toJson() : null);
        if (permissionConfig != null) {
            // Every path below routes its results through flowCallback, which carries startTime,
            // cert, config and the dispatcher.
            PermissionFlowCallback flowCallback = new PermissionFlowCallback(startTime, cert, permissionConfig,
                    (PermissionResultDispatcher) listener);
            if (dialog != null) {
                Logger21.info("LocationController", "requestPermissions: showRationaleDialog");
                // With a Cover style, the dialog is shown and the system request starts at once.
                // Otherwise a dialog that should show is shown alone, with its RationaleAction
                // holding the permissions and callback. When there is no dialog to show, the
                // request goes out directly.
                RationaleConfig rationale = permissionConfig.rationaleConfig;
                TriggerType4 configTriggerType = permissionConfig.triggerType;
                // positiveAction stays null when shouldShowDialog is false, so a Cover dialog
                // shown in that case has no positive action.
                if (rationale.shouldShowDialog()) {
                    positiveAction = new RationaleAction(rationale, activity, permissions, cert, configTriggerType, flowCallback);
                }
                // Cover style shows the rationale on top of the system prompt, so both are started
                if (rationale.style == RationaleStyle.Cover) {
                    dialog.show(rationale.title, rationale.content, positiveAction, null, null, null);
                    String certName = cert.certToken();
                    reportPopupShow(stageToFlag(configTriggerType), certName != null ? certName : "unknown", "rationale_cover");
                    requestPermissionsDirectly(activity, permissions, cert, configTriggerType, flowCallback);
                    return;
                }
                if (rationale.shouldShowDialog()) {
                    dialog.show(rationale.title, rationale.content, positiveAction, null, null, null);
                    String certName = cert.certToken();
                    reportPopupShow(stageToFlag(configTriggerType), certName != null ? certName : "unknown", "rationale_dialog");
                    return;
                }
                requestPermissionsDirectly(activity, permissions, cert, configTriggerType, flowCallback);
                return;
            }
            Logger21.info("LocationController", "requestPermissions: requestPermissions directly");
            requestPermissionsDirectly(activity, permissions, cert, permissionConfig.triggerType, flowCallback);
            return;
        }
        // No config from getPermissionConfig: a -2003 "no_permission_config" load result is
        // reported.
        Logger21.logError("LocationController",
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("requestPermissions: no permission config for ").append(cert.certToken())),
                null);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        String certName = cert.certToken();
        reportPopupLoadResult(elapsed, stageToFlag(triggerType), -2003, certName != null ? certName : "unknown", "system", "fail",
                elapsed, "no_permission_config");
    }

    public static void requestPermissionsDirectly(Activity activity, String[] strArr, Cert cert, TriggerType4 triggerType,
            PermissionRequestListener permissionRequestListener) {
        // The listener is wrapped with the permissions, trigger type and cert before the request
        // goes to permissionRequester.
        SystemPermissionCallback callback = new SystemPermissionCallback(strArr, triggerType, cert, permissionRequestListener);
        permissionRequester.requestPermissions(activity, strArr, cert, callback);
    }

    @Override
    public final List<String> getAllowedPermissions() {
        // Tier 2 allows coarse and fine, tier 1 coarse only, and any other tier, including 0,
        // nothing. Before init the list is empty.
        if (!checkInitialized("allowedPermissions")) {
            return EmptyImmutableList.INSTANCE;
        }
        if (getSlotCount() == 2) {
            return ListUtils16.asList(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        }
        if (getSlotCount() == 1) {
            return Collections.singletonList("android.permission.ACCESS_COARSE_LOCATION");
        }
        return EmptyImmutableList.INSTANCE;
    }
}
