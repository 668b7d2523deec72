/*
 * Reads the device battery status under the BatteryMonitor singleton's lock and returns it
 * appended to an empty string via StringBuilderUtils, using -1 when the read throws.
 */
package app.battery;

import ui.StringBuilderUtils;

public final class CounterProvider extends PointerDelta.ServiceStub {
    @Override
    public final Object invoke(long j, int i, String str, Object obj) {
        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance(AppContextHolder8.instance.context);
        int status;
        try {
            synchronized (batteryMonitor) {
                status = batteryMonitor.getDeviceBatteryStatus();
            }
        } catch (Exception e) {
            status = -1;
        }
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("").append(status));
    }
}
