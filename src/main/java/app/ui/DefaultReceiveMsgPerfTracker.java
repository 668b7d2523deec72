/*
 * Measures frame rate while IM messages arrive, with one session per receive type and inbox pair.
 * Start and stop calls must pass a config and cooldown check, then run as coroutines on a lazily
 * built IO scope that open or close entries in sessions and trackingJobs. Each stop writes the
 * current uptime to the key-value repo, and the check reads that value to space sessions apart;
 * clear drops everything without writing it.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig;
import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;
import com.bytedance.keva.Keva;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DefaultReceiveMsgPerfTracker implements ReceiveMsgPerfTracker {
    public final IMSDKReceiveMsgPerfConfig config;
    public final DeferredValue2 ioScope$delegate;
    public final Function0<Boolean> isDisabled;
    public final DeferredValue2 mainScope$delegate;
    public final Keva repo;
    public final Map<String, ReceiveMsgSession> sessions;
    /**
     * Shares its keys with sessions; a job is cancelled on stop, on clear, or when a new start
     * replaces it.
     */
    public final Map<String, Job2> trackingJobs;

    @Override // com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker
    public final void clear() {
        Iterator<ReceiveMsgSession> it = this.sessions.values().iterator();
        while (it.hasNext()) {
            ReceiveMsgSession receiveMsgSession = it.next();
            receiveMsgSession.cancelled = true;
            receiveMsgSession.fpsTracer.stop();
        }
        this.sessions.clear();
        Iterator<Job2> it2 = this.trackingJobs.values().iterator();
        while (it2.hasNext()) {
            it2.next().cancel(null);
        }
        this.trackingJobs.clear();
    }

    public DefaultReceiveMsgPerfTracker(int mask) {
        Keva repo = Keva.getRepo("im_receive_msg_perf_tracker");
        IMSDKReceiveMsgPerfConfig defaultConfig = DefaultReceiveMsgPerfConfigHolder.defaultConfig;
        IMSDKReceiveMsgPerfConfig config = (IMSDKReceiveMsgPerfConfig) SettingsManager2.getPrimaryProvider().get(IMSDKReceiveMsgPerfConfig.class, defaultConfig, "imsdk_receive_msg_perf_config", true);
        this.repo = repo;
        // Falls back to defaultConfig again if the provider still yields null.
        this.config = config != null ? config : defaultConfig;
        this.isDisabled = new TrackingDisabledCheck();
        this.sessions = new LinkedHashMap<>();
        this.trackingJobs = new LinkedHashMap<>();
        this.ioScope$delegate = LazyFactory2.lazy(new IoScopeFactory());
        this.mainScope$delegate = LazyFactory2.lazy(new MainScopeFactory());
    }

    /**
     * Joins receive type and inbox type with an underscore: "ws" and 3 give "ws_3". The key
     * indexes both maps and the repo timestamp.
     */
    public static String trackingKey(int inboxType, String receiveType) {
        return StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append(receiveType).append('_').append(inboxType));
    }

    @Override // com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker
    public final void startFpsTracking(int inboxType, String receiveType) {
        if (shouldTrack(inboxType, receiveType) && !this.isDisabled.invoke().booleanValue()) {
            CoroutineLauncher6.launch$default((CoroutineContextHolder) this.ioScope$delegate.getValue(), null, null, new StartFpsTrackingCoroutine(this, receiveType, inboxType, null), 3);
        }
    }

    public final boolean shouldTrack(int inboxType, String receiveType) {
        // All checks must pass: config enabled, each supported list empty or containing the value,
        // and uptime since the last stop at least the interval. No stored time reads as 0, so the
        // gap is the full uptime; interval 60000, stored 100000 and now 130000 give 30000, so
        // tracking is refused.
        return this.config.isEnabled() && (this.config.getSupportedReceiveTypes().isEmpty() || this.config.getSupportedReceiveTypes().contains(receiveType)) && ((this.config.getSupportedInboxTypes().isEmpty() || this.config.getSupportedInboxTypes().contains(Integer.valueOf(inboxType))) && SystemClock.uptimeMillis() - this.repo.getLong(StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append("last_fps_tracking_time_").append(trackingKey(inboxType, receiveType))), 0L) >= this.config.getGeneralCheckIntervalMs());
    }

    @Override // com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker
    public final void stopFpsTracking(int inboxType, int msgCount, String receiveType) {
        if (!shouldTrack(inboxType, receiveType)) {
            return;
        }
        // Unlike start, stop ignores isDisabled; the four -1 values become the session's queue and
        // request figures.
        CoroutineLauncher6.launch$default((CoroutineContextHolder) this.ioScope$delegate.getValue(), null, null, new StopFpsTrackingCoroutine(this, receiveType, inboxType, msgCount, -1, -1, -1, -1, null), 3);
    }
}
