/*
 * Packs the BCM and BTM SDK init codes into single ints for debug output.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmSDK;

public final class BcmInitStatus {
    public static final int getInitPrerequisites() {
        // BCM bits 1 and 2 shifted up by two, plus the BTM value; for example BCM 2 and BTM 1 give
        // 8 + 1 = 9.
        return ((BcmChainProvider.service.getInitPrerequisites() & 6) << 2) + BtmSDK.INSTANCE.getService().getInitPrerequisites();
    }

    public static final int getInitStatusCode() {
        return (BcmChainProvider.service.getInitStatus() << 2) + BtmSDK.INSTANCE.getService().getInitStatus();
    }
}
