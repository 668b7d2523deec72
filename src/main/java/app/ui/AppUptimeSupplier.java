/*
 * Supplies an uptime value on each invoke(): the "app_uptime" entry from GlobalContext3 when it
 * holds a Long, otherwise whole seconds elapsed since the startNanos given at construction.
 */
package app.ui;

import android.os.SystemClock;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

/**
 * 返回 app_uptime，取不到时用自 startNanos 起经过的秒数
 */
public final class AppUptimeSupplier extends _0mlQ implements Function0<Object> {

    public final long startNanos;

    public AppUptimeSupplier(long startNanos) {
        super(0);
        this.startNanos = startNanos;
    }

    @Override
    public Object invoke() {
        ConfigValue4 configValue = GlobalContext3.INSTANCE.query("app_uptime");
        Object appUptime = configValue == null ? null : configValue.readValue();
        if (!(appUptime instanceof Long) || appUptime == null) {
            // Division truncates, so 3,500,000,000 ns past startNanos gives 3 seconds.
            long second = (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000000000;
            return second;
        } else {
            return appUptime;
        }
    }
}
