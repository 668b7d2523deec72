/*
 * Registers the shared LiveBatteryManager for battery updates once, as a Runnable wrapped in trace
 * markers. initPerformance checks registered before and after taking the manager's lock, which
 * release also holds, so concurrent runs register only once. With PerfMiloSetting off, it
 * registers intentHandler with batteryIntentFilter and parses the returned intent. With the
 * setting on, it hands off to the manager's registerReceiver.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.android.livesdk.settings.PerfMiloSetting;

public final class PerformanceInitRunnable implements Runnable {
    public static final PerformanceInitRunnable INSTANCE = new PerformanceInitRunnable();

    public static void initPerformance() {
        LiveBatteryManager manager = TemperatureHolder.INSTANCE;
        if (manager.registered) return;
        synchronized (manager) {
            if (manager.registered) return;
            try {
                // Marked before registering, so a failure below is not retried by later runs, and
                // release still tries to unregister.
                manager.registered = true;
                if (!PerfMiloSetting.enable()) {
                    Intent intent = ViewUtils5.registerReceiver(AppContextProvider.getContext(), manager.intentHandler, manager.batteryIntentFilter);
                    // 获取初次的电池数据
                    if (intent != null) {
                        manager.updateFromIntent(intent);
                    }
                    return;
                }
                manager.registerReceiver();
            } catch (Exception e) {
                // On failure, charging is assumed, so isCharging reads true until a battery intent
                // says otherwise.
                manager.isCharging = true;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PerformanceManagerImpl@9c39.<init>$1");
        try {
            initPerformance();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter reports as handled are swallowed; any other is
            // rethrown.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PerformanceManagerImpl@9c39.<init>$1");
    }
}
