/*
 * Builds a NetworkInfo through reflection, using its public four-argument constructor with 1 and 0
 * as the integers and "CONNECTED" as both strings. Any reflection failure is logged and returns
 * null, so callers must handle null.
 */
package app.ui;

import android.net.NetworkInfo;

import java.lang.reflect.Constructor;

public final class MockNetworkInfoFactory {
    public static NetworkInfo createMockNetworkInfo() {
        try {
            Class<?> cls = Class.forName("android.net.NetworkInfo");
            Constructor<?> constructor = cls.getConstructor(Integer.TYPE, Integer.TYPE, String.class, String.class);
            return (NetworkInfo) constructor.newInstance(1, 0, "CONNECTED", "CONNECTED");
        } catch (Exception e) {
            ErrorLogger3.logError(e);
            return null;
        }
    }
}
