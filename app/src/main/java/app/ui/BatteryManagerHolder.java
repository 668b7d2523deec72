/*
 * Looks up the platform BatteryManager once, caches it, and reads three long battery properties
 * from it, scaling each raw value. Each reader first checks for a context and a manager and
 * returns -1 if either is absent, so -1 is the only "unavailable" result. Every read goes through
 * ApiCallHooks.getLongProperty, which takes the manager, a property id and an EncodedText
 * argument.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryManagerHolder {
    public static BatteryManager batteryManager;

    static {
        new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    public static BatteryManager getBatteryManager(Context context) {
        // The second check under the class lock makes concurrent first calls do one lookup. A null
        // lookup result is not cached, so the next call tries again. The first successful caller's
        // context decides the instance that all later callers share.
        if (batteryManager == null) {
            synchronized (BatteryManagerHolder.class) {
                if (batteryManager == null) {
                    // 初始化batteryManager
                    batteryManager = (BatteryManager) ViewUtils5.getSystemService(context, "batterymanager");
                }
            }
        }
        return batteryManager;
    }


    public static double getCurrentNow(Context context) {
        if (context != null && BatteryManagerHolder.getBatteryManager(context) != null) {
            // Property id 5 is divided by 1,000,000, so a raw value of 2,500,000 returns 2.5.
            return ((double) ApiCallHooks.getLongProperty(BatteryManagerHolder.getBatteryManager(context), 5, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y92D02EruZYmZejxryDkQp6L+zWPsvK", null))) * 1.0D / 1000000.0D;
        } else {
            return -1.0D;
        }
    }

    public static float getChargeCounter(Context context) {
        if (context != null && BatteryManagerHolder.getBatteryManager(context) != null) {
            // Property id 3 is divided by 1000, so a raw value of 1,500,000 returns 1500.0.
            return (float) ApiCallHooks.getLongProperty(BatteryManagerHolder.getBatteryManager(context), 3, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y92D02EruZYmZejxryDkQp6L+zWPsvK", null)) / 1000.0F;
        } else {
            return -1.0F;
        }
    }

    public static float getEnergyCounter(Context context) {
        if (context != null && BatteryManagerHolder.getBatteryManager(context) != null) {
            // Property id 2 is scaled the same way, divided by 1000.
            return (float) ApiCallHooks.getLongProperty(BatteryManagerHolder.getBatteryManager(context), 2, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y92D02EruZYmZejxryDkQp6L+zWPsvK", null)) / 1000.0F;
        } else {
            return -1.0F;
        }
    }
}
