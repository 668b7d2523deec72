/*
 * Builds the five location clients once, in the static initializer, so the first use of the class
 * pays their creation cost. Each client is fetched inside a try that catches any Throwable, and
 * the outcome is held as either the instance or a ResultFailure. On failure a Default
 * implementation takes its place, so a throwing lookup cannot fail class initialization; most
 * failures are also logged. The blocks run in order and reuse one result variable, and each block
 * assigns it before its check.
 */
package app.ui;

import Y.ClientSupplier;

import com.bytedance.i18n.location.api.CellClient;
import com.bytedance.i18n.location.api.DefaultMockClient;
import com.bytedance.i18n.location.api.LocationClient;
import com.bytedance.i18n.location.api.MockClient;
import com.bytedance.i18n.location.api.SensorClient;
import com.bytedance.i18n.location.api.WifiClient;
import com.bytedance.i18n.location.api.internal.DefaultCellClient;
import com.bytedance.i18n.location.api.internal.DefaultLocationClient;
import com.bytedance.i18n.location.api.internal.DefaultSensorClient;
import com.bytedance.i18n.location.api.internal.DefaultWifiClient;
import com.bytedance.i18n.location.cell.CellClientImpl;
import com.bytedance.i18n.location.core.LocationClientImpl;
import com.bytedance.i18n.location.sensor.SensorClientImpl;
import com.bytedance.i18n.location.wifi.WifiClientImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LocationServices {
    public static final LocationServices INSTANCE = new LocationServices();

    /**
     * Each field holds either the real implementation or its Default fallback, decided once at
     * class load and never reassigned.
     */
    public static final LocationClient locationClient;
    public static final MockClient mockClient;
    public static final SensorClient sensorClient;
    public static final CellClient cellClient;
    public static final WifiClient wifiClient;
    /**
     * Deferred value built at the end of the static block, after all five clients are assigned.
     */
    public static final DeferredValue2 lazyClientHolder;

    static {
        Object result;

        // LocationClient
        try {
            // Catching Throwable also covers linkage errors, so a missing implementation class
            // falls back to DefaultLocationClient.
            Object instance = LocationClientImpl.getInstance();
            Result2.constructor_impl(instance);
            result = instance;
        } catch (Throwable t) {
            Object failure = new ResultFailure(t);
            Result2.constructor_impl(failure);
            result = failure;
        }

        // A ResultFailure holds the caught Throwable, which exceptionOrNull_impl returns; a
        // successful instance yields null and is kept.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger21 logger = Logger21.INSTANCE;
            Logger21.warn("LocationServices", "get LocationClient failed", error);
            result = new DefaultLocationClient();
        }
        locationClient = (LocationClient) result;

        // MockClient
        try {
            ServiceManager sm = ServiceManager.get();
            Class serviceClass = MockClient.class;
            // MockClient comes from a ServiceManager lookup rather than a getInstance call; only a
            // thrown error triggers the DefaultMockClient fallback.
            Object instance = sm.getService(serviceClass);
            Result2.constructor_impl(instance);
            result = instance;
        } catch (Throwable t) {
            Object failure = new ResultFailure(t);
            Result2.constructor_impl(failure);
            result = failure;
        }

        error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger21 logger = Logger21.INSTANCE;
            Logger21.warn("LocationServices", "get MockClient failed", error);
            result = new DefaultMockClient();
        }
        mockClient = (MockClient) result;

        // SensorClient
        try {
            Object instance = SensorClientImpl.getInstance();
            Result2.constructor_impl(instance);
            result = instance;
        } catch (Throwable t) {
            Object failure = new ResultFailure(t);
            Result2.constructor_impl(failure);
            result = failure;
        }

        error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger21 logger = Logger21.INSTANCE;
            Logger21.warn("LocationServices", "get SensorClient failed", error);
            result = new DefaultSensorClient();
        }
        sensorClient = (SensorClient) result;

        // CellClient
        try {
            Object instance = CellClientImpl.getInstance();
            Result2.constructor_impl(instance);
            result = instance;
        } catch (Throwable t) {
            Object failure = new ResultFailure(t);
            Result2.constructor_impl(failure);
            result = failure;
        }

        // Unlike the other clients, a CellClient failure is replaced silently, with no warning
        // logged.
        error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            result = new DefaultCellClient();
        }
        cellClient = (CellClient) result;

        // WifiClient
        try {
            Object instance = WifiClientImpl.getInstance();
            Result2.constructor_impl(instance);
            result = instance;
        } catch (Throwable t) {
            Object failure = new ResultFailure(t);
            Result2.constructor_impl(failure);
            result = failure;
        }

        error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger21 logger = Logger21.INSTANCE;
            // This warning uses the tag LocationService, so log filters on LocationServices do not
            // match it.
            Logger21.warn("LocationService", "get WifiClient failed", error);
            result = new DefaultWifiClient();
        }
        wifiClient = (WifiClient) result;

        // Lazy holder
        lazyClientHolder = LazyFactory2.createLazy(new ClientSupplier(5));
    }
}
