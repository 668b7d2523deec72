/*
 * Holds the latest battery state parsed from battery-changed intents and derives a charge rate
 * from successive level readings. Updates arrive in three ways. getTemperature, isChargingNow and
 * getBatteryLevel fetch the current battery intent on demand. The intentHandler receiver is
 * registered by PerformanceInitRunnable when PerfMiloSetting is off. When that setting is on,
 * MiloBatteryDispatcher events arrive through BatteryChangeListener. release undoes whichever
 * registration the setting selects. Test settings can override the level, scale and charging
 * state. The constructor also prepares RefreshRateWatcher.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeTestSettings;
import com.bytedance.android.livesdk.performance.power.WatchRefreshRateSetting;
import com.bytedance.android.livesdk.settings.PerfMiloSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Set;

public final class LiveBatteryManager {
    /**
     * Each reading keeps its default until updateFromIntent first parses a battery intent.
     */
    public float temperature = -1.0f;
    public int batteryLevel = -1;
    public int batteryScale = -1;
    public int batteryStatus = 1;
    public int batteryHealth = 1;
    public boolean batteryPresent = true;
    public int batteryVoltage = -1;
    public boolean enabled = true;

    /**
     * Created only when PerfMiloSetting is on at construction; registerReceiver and
     * unregisterReceiver add it to and remove it from MiloBatteryDispatcher.
     */
    public BatteryChangeListener batteryChangeListener;
    /**
     * Receiver used for battery broadcasts when PerfMiloSetting is off; release unregisters it.
     */
    public SystemEventReceiver2 intentHandler;
    public IntentFilter batteryIntentFilter;
    /**
     * Set by PerformanceInitRunnable before it registers and cleared by release; both check it
     * while holding this object's lock.
     */
    public boolean registered;
    public boolean isCharging;
    /**
     * Cleared by BatteryChangeListener before each event and by release.
     */
    public boolean pendingUpdate;

    /**
     * The previous positive level and the wall-clock time it was read; both are used only to
     * derive chargeRate.
     */
    public int lastBatteryLevel = -1;
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public long lastUpdateTime = 0;
    /**
     * Level change per millisecond between the last two positive readings. For example, 50 and
     * then 51 read 60,000 ms apart gives about 0.0000167. It stays 0 until two such readings
     * exist.
     */
    public float chargeRate = 0f;

    /**
     * Returns -1 when there is no context, when the API level is below 29, or when the call
     * throws. A null PowerManager also throws inside the try, so it too yields -1.
     */
    public static int getThermalStatus() {
        int status = -1;
        if (AppContextProvider.getContext() != null) {
            PowerManager pm = (PowerManager) ViewUtils5.getSystemService(AppContextProvider.getContext(), "power");
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    status = pm.getCurrentThermalStatus();
                } catch (Exception ignored) {
                }
            }
        }
        return status;
    }

    public LiveBatteryManager() {
        Context context = AppContextProvider.getContext();
        if (WatchRefreshRateSetting.isEnable() && context != null) {
            RefreshRateWatcher watcher = RefreshRateWatcher.INSTANCE;
            Context appContext = ViewUtils5.getApplicationContext(context);
            // Under the watcher's lock, stores the application context. On API 30+ when supported,
            // it registers either a page-event callback or, if that switch is off, an
            // activity-lifecycle callback. The registered flag limits this to once.
            synchronized (watcher) {
                RefreshRateWatcher.context = appContext;
                if (appContext != null && (Boolean) RefreshRateWatcher.supported.getValue() && Build.VERSION.SDK_INT >= 30) {
                    if (!RefreshRateWatcher.registered) {
                        if (PageEventSwitch.isEnabled()) {
                            ServiceLocator26.getService(IHostAppContext.class)
                                    .registerPageEventCallback((PageEventCallback) RefreshRateWatcher.pageEventCallback.getValue());
                        } else {
                            ((Application) RefreshRateWatcher.context)
                                    .registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) RefreshRateWatcher.lifecycleCallbacks.getValue());
                        }
                        RefreshRateWatcher.registered = true;
                    }
                    // These sentinel values lie below and above any real rate, which marks the
                    // observed range as empty again.
                    RefreshRateWatcher.maxRefreshRate = Integer.MIN_VALUE;
                    RefreshRateWatcher.minRefreshRate = Integer.MAX_VALUE;
                }
            }
        }

        if (PerfMiloSetting.enable()) {
            batteryChangeListener = new BatteryChangeListener(this);
        }

        // The receiver and filter are always built; the Milo path also reuses the filter in
        // registerReceiver.
        intentHandler = new SystemEventReceiver2(this, 0);
        batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public final void updateFromIntent(Intent intent) {
        if (intent == null) return;
        try {
            // The temperature extra is in tenths of a degree Celsius, so 312 becomes 31.2. A
            // missing extra yields 0.0, not the -1 default.
            temperature = intent.getIntExtra("temperature", 0) / 10.0f;
            batteryScale = intent.getIntExtra("scale", -1);
            batteryStatus = intent.getIntExtra("status", 1);
            batteryHealth = intent.getIntExtra("health", 1);
            batteryPresent = intent.getBooleanExtra("present", true);
            batteryVoltage = intent.getIntExtra("voltage", -1);

            try {
                if (intent.getStringExtra("technology") != null) {
                    intent.getStringExtra("technology");
                }
            } catch (Exception ignored) {
            }

            // Read again with default -1, so a missing status counts as not charging, whereas
            // batteryStatus falls back to 1.
            int status = intent.getIntExtra("status", -1);
            batteryLevel = intent.getIntExtra("level", -1);
            boolean newCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            isCharging = newCharging;
            // Stays set once charging has been seen, until it is reset
            pendingUpdate = pendingUpdate || newCharging;
            // Only positive levels feed the rate; a level of 0, or a missing level (-1), leaves
            // the previous reading and its time intact.
            if (batteryLevel > 0) {
                if (lastUpdateTime > 0 && lastBatteryLevel > 0) {
                    long timeDiff = System.currentTimeMillis() - lastUpdateTime;
                    // Skips the division when two intents arrive in the same millisecond or the
                    // clock moves backwards.
                    if (timeDiff > 0) {
                        chargeRate = (float)(batteryLevel - lastBatteryLevel) / timeDiff;
                    }
                }
                lastBatteryLevel = batteryLevel;
                lastUpdateTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            // Fields assigned before the exception keep their new values; the rest keep their
            // previous ones.
            Logger26.logException("LiveBatteryManager", e);
        }
    }

    public final int getBatteryLevel() {
        if (LiveHostChargeTestSettings.enable()) {
            return LiveHostChargeTestSettings.mockBatteryLevel();
        }
        // Called for its side effect, which refreshes every field from the current battery intent
        // before the level is read; the level can still be -1.
        isChargingNow();
        return batteryLevel;
    }

    public final float getTemperature() {
        // Without a context, the cached value is returned. Test settings never override
        // temperature.
        if (AppContextProvider.getContext() == null) return temperature;

        Intent intent = ViewUtils5.registerReceiver(AppContextProvider.getContext(), null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            updateFromIntent(intent);
        }

        return temperature;
    }

    public final int getBatteryScale() {
        if (LiveHostChargeTestSettings.enable()) {
            return LiveHostChargeTestSettings.mockBatteryScale();
        }
        // Not refreshed here; returns the scale from the last parsed intent.
        return batteryScale;
    }

    public final boolean isChargingNow() {
        if (LiveHostChargeTestSettings.enable()) {
            return LiveHostChargeTestSettings.mockIsCharge();
        }

        // Falls back to the cached flag when there is no context or no battery intent.
        if (AppContextProvider.getContext() == null) return isCharging;
        Intent intent = ViewUtils5.registerReceiver(AppContextProvider.getContext(), null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) return isCharging;

        updateFromIntent(intent);

        return isCharging;
    }

    public final void registerReceiver() {
        try {
            BatteryChangeListener listener = batteryChangeListener;
            // When DebugSwitch2 is on, the dispatcher is skipped; unregisterReceiver skips it the
            // same way.
            if (!DebugSwitch2.isOn()) {
                Set<BatteryEventListener> listeners = MiloBatteryDispatcher.listeners;
                // Locks the shared listener set, as unregisterReceiver does, so an add and a
                // remove cannot interleave.
                synchronized (listeners) {
                    listeners.add(listener);
                }
            }
            // Called with no receiver to fetch the current battery intent, so the fields are
            // filled before the first dispatched event.
            Intent intent = ViewUtils5.registerReceiver(AppContextProvider.getContext(),  null, batteryIntentFilter);
            if (intent != null) {
                updateFromIntent(intent);
            }
        } catch (Exception e) {
            Logger26.logException("LiveBatteryManager", e);
        }
    }

    public final void unregisterReceiver() {
        try {
            BatteryChangeListener listener = batteryChangeListener;
            if (!DebugSwitch2.isOn()) {
                Set<BatteryEventListener> listeners = MiloBatteryDispatcher.listeners;
                synchronized (listeners) {
                    listeners.remove(listener);
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the caller's registered flag is still cleared afterwards.
            Logger26.logError("LiveBatteryManager", "milo unregister", e);
        }
    }

    /**
     * Synchronized on this object, the same lock PerformanceInitRunnable takes, so release and
     * registration do not interleave. The level and pendingUpdate are reset even when nothing was
     * registered.
     */
    public final synchronized void release() {
        pendingUpdate = false;
        batteryLevel = -1;
        if (!registered) return;
        try {
            // The path follows the setting's current value: the dispatcher when it is on, the
            // intentHandler receiver otherwise.
            if (PerfMiloSetting.enable()) {
                unregisterReceiver();
                registered = false;
                return;
            }
            Context context = AppContextProvider.getContext();
            if (context != null) {
                ViewUtils5.unregisterReceiver(context, intentHandler);
            }
            // Reached only if unregistering did not throw; otherwise registered stays true and a
            // later release tries again.
            registered = false;
        } catch (Exception ignored) {
        }
    }

    public static LiveBatteryManager getInstance() {
        // This is the shared instance the init and release runnables also use.
        return TemperatureHolder.INSTANCE;
    }
}
