/*
 * Covers two steps of connecting to a nearby device over BLE, with first and second holding
 * objects whose types depend on the variant. Variant 0 chains a connection observable into a
 * NearbyConnectStepFunction built from a connect state, a listener and the observable itself.
 * Variant 1 logs the target device and asks the manager's connector to open the connection with
 * the manager's options and the given context.
 */
package Y;

import X.ConnectionObservable;
import X.LogScene;
import X.NearbyBleManager;
import X.NearbyConnectListener;
import X.NearbyConnectState;
import X.NearbyDevice;
import X.NearbyLogger;
import X.ResultMapper4;
import X.StringBuilderUtils;

import android.content.Context;

import com.ss.android.ugc.aweme.nearby.INearbyBleConnector;

public class NearbyConnectFunction implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    public Object first;
    public Object second;

    public NearbyConnectFunction(Object obj, Object obj2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                ConnectionObservable observable = (ConnectionObservable) obj;
                // The same observable is both flatMapped and handed to the step function, which is
                // built with variant 5.
                return observable.flatMap(new NearbyConnectStepFunction((NearbyConnectState) this.first, (NearbyConnectListener) this.second, observable, 5), false);
            case 1:
                NearbyDevice device = (NearbyDevice) obj;
                NearbyLogger.INSTANCE.withScene(LogScene.CONNECT_NOW)
                        .log("NearbyBleManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Connect] connecting to ").append(device)));
                NearbyBleManager manager = (NearbyBleManager) this.first;
                Context context = (Context) this.second;
                return ((INearbyBleConnector) manager.connector.getValue()).connect(context, device, manager.connectOptions);
            default:
                return null;
        }
    }
}
