/*
 * Creates an EditPageMethod around the given bridge context, under the openVideoEdit name that
 * OpenVideoEditParamBase declares.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.framework.EditPageMethod;

public final class EditPageMethod2 extends OpenVideoEditParamBase {

    @Override
    public final BridgeMethod2 create(BridgeContext bridgeContext) {
        return new EditPageMethod(bridgeContext);
    }
}
