/*
 * Holds one static switch built from two false flags, created once when the class loads.
 */
package app.ui;

import com.bytedance.pumbaa.aspect.apicalling.ApiCallingSwitch;

public final class ApiCallingSwitchHolder {
    public static final ApiCallingSwitch apiCallingSwitch;

    static {
        ApiCallingSwitch fallback = new ApiCallingSwitch(false, false);
        apiCallingSwitch = fallback;
    }
}
