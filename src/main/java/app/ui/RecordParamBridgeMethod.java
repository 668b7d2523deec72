/*
 * Supplies openRecord on the AdBridgeMethodBase side by wrapping the given bridge context in a new
 * RecordParamMethod for each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.framework.RecordParamMethod;

public final class RecordParamBridgeMethod extends OpenRecordParamBase {

    @Override
    public final BridgeMethod2 create(BridgeContext bridgeContext) {
        BridgeMethod2 method2 = new RecordParamMethod(bridgeContext);
        return method2;
    }
}
