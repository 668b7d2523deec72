/*
 * Nested model used by GetStreaksInfoResult. It holds two numeric keys, streakCreateTime and
 * streakStatus, neither marked required, and each has a setter and a getter on the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StreakInfo2 extends XBaseModel {
    @BridgeProperty(keyPath = "streakCreateTime", isGetter = false, required = false)
    void setStreakCreateTime(Number number);

    @BridgeProperty(keyPath = "streakStatus", isGetter = false, required = false)
    void setStreakStatus(Number number);

    @BridgeProperty(keyPath = "streakCreateTime", isGetter = true, required = false)
    Number getStreakCreateTime();

    @BridgeProperty(keyPath = "streakStatus", isGetter = true, required = false)
    Number getStreakStatus();
}
