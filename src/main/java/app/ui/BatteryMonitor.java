/*
 * Tracks charging state, battery percentage and temperature from battery-changed broadcasts. The
 * constructor fetches the power and battery services and registers a receiver. It then passes the
 * intent returned by registration straight into onBatteryChanged, so the fields can be filled
 * before any later broadcast arrives.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class BatteryMonitor extends MonitorBase {
    public boolean isCharging;
    public int level;
    public float temperature;
    public final PowerManager powerManager;
    public final BatteryManager batteryManager;

    public BatteryMonitor(Context context, MonitorConfig config) {
        super(context, config);
        powerManager = (PowerManager) SystemApiProxy.getSystemService(context, "power");
        batteryManager = (BatteryManager) SystemApiProxy.getSystemService(context, "batterymanager");
        // 注册电池状态广播，并用返回的当前状态初始化
        onBatteryChanged(SystemApiProxy.registerReceiver(context, new BatteryChangedReceiver(this),
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    /**
     * 处理电池状态变化广播
     */
    public final void onBatteryChanged(Intent intent) {
        // A null intent leaves every field at its previous value, which is false, 0 and 0.0 before
        // any update.
        if (intent != null) {
            // 获取充电状态
            int status = intent.getIntExtra("status", -1);
            boolean charging;
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                charging = true;
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                // A full battery counts as charging only while BatteryManager still reports
                // charging. For example, a full and unplugged device gives false.
                charging = batteryManager != null && batteryManager.isCharging();
            } else {
                charging = false;
            }
            isCharging = charging;

            // 获取电池电量百分比
            level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // Converts the raw level to a percent with float math. For example, level 45 on scale
            // 50 gives 90.
            level = (int) ((float) level / scale * 100.0F);

            // 获取温度
            temperature = intent.getIntExtra("temperature", 0) / 10.0F;
        }
    }
}
