/*
 * Builds and logs a "video_play_failed" event from a Video and a PlayError. call() runs
 * reportVideoFailedEcommerce for index 0 and reportVideoFailedPdp for index 1. Both fill a
 * JSONObject with error details, the scaled video length, internet speed, cache and video sizes,
 * the play URL and fixed markers. They then set a first-launch flag from the application
 * dependency service and pass the JSON to EventTracker28. Each service comes either from a
 * factory, when EcomSaasSwitchGate is on, or from ServiceLocator9's registry. An Exception from
 * any step goes to a log dependency service that is found the same way.
 */
package Y;

import app.ui.EcomSaasSwitchGate;
import app.ui.DeferredValue2;
import app.ui.EcomSaasReporter;
import app.ui.EventTracker28;
import app.ui.DeviceLanguageProvider;
import app.ui.LastUpdateTracker;
import app.ui.PlayError;
import app.ui.ServiceLocator9;
import app.ui.TraceLogger;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class ACallableS236S0200000_35 implements Callable {
    /**
     * Selects the reporting path in call(); it is never changed after construction.
     */
    public final int dispatchIndex;
    /**
     * The constructor accepts only a Video, but the field is Object, so every handler casts it.
     */
    public Object video;
    /**
     * Holds the PlayError passed to the constructor, despite the field name.
     */
    public Object result;

    public ACallableS236S0200000_35(Video video, PlayError playError, int i) {
        this.dispatchIndex = i;
        this.video = video;
        this.result = playError;
    }

    /**
     * Gets the player service from the shared LastUpdateTracker.playerService deferred value, not
     * through the switch gate.
     */
    public static final Object reportVideoFailedEcommerce(ACallableS236S0200000_35 callable) {
        TraceLogger.begin("EcommercePlayerLogHelper@30bf.reportVideoFailed$1");
        try {
            Object service;
            // Read before the JSON is built, and written to vduration after being scaled by 1000.
            int vduration = ((Video) callable.video).getVideoLength();
            JSONObject json = new JSONObject();
            // Error fields are stored as strings; isByteVc1 and isDash become "1" or "0", so
            // isDash true gives "1".
            json.put("error_code", String.valueOf(((PlayError) callable.result).errorCode));
            json.put("error_internal_code", String.valueOf(((PlayError) callable.result).internalCode));
            // A null errorInfo throws NullPointerException here; the catch below sends it to the
            // log service, and no event is logged.
            json.put("error_info", ((PlayError) callable.result).errorInfo.toString());
            json.put("is_bytevc1", String.valueOf(((PlayError) callable.result).isByteVc1 ? 1 : 0));
            json.put("is_dash", String.valueOf(((PlayError) callable.result).isDash ? 1 : 0));
            json.put("is_ad", "0");
            // Casting to long before multiplying keeps large lengths from overflowing int; 15
            // becomes 15000, while any length above 2147483 would overflow in int arithmetic.
            // Unlike the other numeric fields, this one is stored as a number.
            json.put("vduration", ((long) vduration) * 1000);
            json.put("internet_speed", String.valueOf(DeviceLanguageProvider.getInternetSpeed()));
            DeferredValue2 playerService = LastUpdateTracker.playerService;
            // cache_size and video_size both query the player service with the video's play
            // address; getValue() is called once for each.
            json.put("cache_size", String.valueOf(((IPlayerDependencyService) playerService.getValue()).getHitCacheSize(((Video) callable.video).getPlayAddr())));
            json.put("video_size", String.valueOf(((IPlayerDependencyService) playerService.getValue()).getVideoSize(((Video) callable.video).getPlayAddr())));
            // A null play address is recorded as the literal string "null" instead of being left
            // out.
            json.put("play_url", ((Video) callable.video).getPlayAddr() == null ? "null" : ((Video) callable.video).getPlayAddr().toString());
            json.put("is_from_feed_cache", "0");
            json.put("enter_from", "TEMAI");
            // Stays 0 unless the application service reports first install and first launch, so
            // the JSON gets an int of 0 or 1.
            int i = 0;
            // With the gate on, the service is created through the factory, and EcomSaasReporter
            // receives the elapsedRealtime taken before creation, the interface name, the created
            // class name and a created flag. With the gate off, it is looked up in the registry.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                // ensureInit runs on both branches before any service is used.
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                // If the factory returns null, created is false and className stays null. The
                // isFirstInstallAndFirstLaunch call then throws NullPointerException, which the
                // catch below handles.
                boolean created = applicationService != null;
                String name = IApplicationDependencyService.class.getName();
                String className = null;
                if (applicationService != null) {
                    className = applicationService.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
                service = applicationService;
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                service = ServiceLocator9.registry.getService(IApplicationDependencyService.class);
            }
            if (((IApplicationDependencyService) service).isFirstInstallAndFirstLaunch()) {
                i = 1;
            }
            json.put("is_cold_start_first_launch", i);
            // Touches the singleton so EventTracker28 is initialised before the static logEvent
            // call.
            EventTracker28.INSTANCE.getClass();
            EventTracker28.logEvent("video_play_failed", json);
        } catch (Exception e) {
            // Found with the same gate logic as the other services, including a load report when
            // the gate is on.
            Object logService;
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                logService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean created = logService != null;
                String name = ILogDependencyService.class.getName();
                String className = null;
                if (logService != null) {
                    className = logService.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                logService = ServiceLocator9.registry.getService(ILogDependencyService.class);
            }
            ((ILogDependencyService) logService).crashlyticsWrapperCatchException(e);
        }
        // Returned both after a successful log and after an exception has been handed to the log
        // service.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcommercePlayerLogHelper@30bf.reportVideoFailed$1");
        return unit;
    }

    /**
     * Sends the same event as index 0 but gets the player service through the gate twice, once for
     * each size field.
     */
    public static final Object reportVideoFailedPdp(ACallableS236S0200000_35 callable) {
        TraceLogger.begin("PdpHeaderPlayerLogHelper@34f1.reportVideoFailed$1");
        try {
            Object service;
            int vduration = ((Video) callable.video).getVideoLength();
            JSONObject json = new JSONObject();
            json.put("error_code", String.valueOf(((PlayError) callable.result).errorCode));
            json.put("error_internal_code", String.valueOf(((PlayError) callable.result).internalCode));
            json.put("error_info", ((PlayError) callable.result).errorInfo.toString());
            json.put("is_bytevc1", String.valueOf(((PlayError) callable.result).isByteVc1 ? 1 : 0));
            json.put("is_dash", String.valueOf(((PlayError) callable.result).isDash ? 1 : 0));
            json.put("is_ad", "0");
            json.put("vduration", ((long) vduration) * 1000);
            json.put("internet_speed", String.valueOf(DeviceLanguageProvider.getInternetSpeed()));
            // First player-service lookup, used only for cache_size.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object playerService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
                boolean created = playerService != null;
                String name = IPlayerDependencyService.class.getName();
                String className = null;
                if (playerService != null) {
                    className = playerService.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
                service = playerService;
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                service = ServiceLocator9.registry.getService(IPlayerDependencyService.class);
            }
            json.put("cache_size", String.valueOf(((IPlayerDependencyService) service).getHitCacheSize(((Video) callable.video).getPlayAddr())));
            // A second lookup for video_size; with the gate on, the factory runs again and a
            // second load report is sent.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The new factory result overwrites service directly, replacing the instance used
                // for cache_size.
                service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
                boolean created = service != null;
                String name = IPlayerDependencyService.class.getName();
                String className = null;
                if (service != null) {
                    className = service.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                service = ServiceLocator9.registry.getService(IPlayerDependencyService.class);
            }
            json.put("video_size", String.valueOf(((IPlayerDependencyService) service).getVideoSize(((Video) callable.video).getPlayAddr())));
            json.put("play_url", ((Video) callable.video).getPlayAddr() == null ? "null" : ((Video) callable.video).getPlayAddr().toString());
            json.put("is_from_feed_cache", "0");
            json.put("enter_from", "TEMAI");
            int i = 0;
            // The same local is used a third time, now for the application service that decides
            // the first-launch flag.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean created = applicationService != null;
                String name = IApplicationDependencyService.class.getName();
                String className = null;
                if (applicationService != null) {
                    className = applicationService.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
                service = applicationService;
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                service = ServiceLocator9.registry.getService(IApplicationDependencyService.class);
            }
            if (((IApplicationDependencyService) service).isFirstInstallAndFirstLaunch()) {
                i = 1;
            }
            json.put("is_cold_start_first_launch", i);
            EventTracker28.INSTANCE.getClass();
            // Same event name and enter_from value as index 0; the two paths differ only in how
            // they get services.
            EventTracker28.logEvent("video_play_failed", json);
        } catch (Exception e) {
            Object logService;
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                logService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean created = logService != null;
                String name = ILogDependencyService.class.getName();
                String className = null;
                if (logService != null) {
                    className = logService.getClass().getName();
                }
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, name, className, created);
            } else {
                ServiceLocator9 locator = ServiceLocator9.INSTANCE;
                locator.ensureInit();
                logService = ServiceLocator9.registry.getService(ILogDependencyService.class);
            }
            ((ILogDependencyService) logService).crashlyticsWrapperCatchException(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpHeaderPlayerLogHelper@34f1.reportVideoFailed$1");
        return unit;
    }

    // Runs the task chosen by the index given at construction.
    @Override
    public final Object call() {
        // Any index other than 0 or 1 returns null and logs nothing.
        switch (dispatchIndex) {
            case 0: return reportVideoFailedEcommerce(ACallableS236S0200000_35.this);
            case 1: return reportVideoFailedPdp(ACallableS236S0200000_35.this);
            default: return null;
        }
    }
}
