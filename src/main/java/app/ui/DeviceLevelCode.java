/*
 * Maps the scheduler's current device level to a numeric code, from 1 for high end to 5 for
 * extremely low end, and 6 for any other level.
 */
package app.ui;

// Device level numeric code mapping (1-6)
public final class DeviceLevelCode {
    public static int getDeviceLevelCode() {
        DeviceLevel level = (DeviceLevel) TaskScheduler2.getInstance().deviceLevel.getValue();
        // A null level makes this switch throw a NullPointerException.
        switch (level) {
            case HIGH_END:
                return 1;
            case MIDDLE_END:
                return 2;
            case LOW_END:
                return 3;
            case ULTRA_LOW_END:
                return 4;
            case EXTREMELY_LOW_END:
                return 5;
            default:
                return 6;
        }
    }
}
