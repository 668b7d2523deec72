/*
 * Nested model used by GetStreaksInfoResult. It holds two numeric keys, streakPetCreateTime and
 * streakPetStatus, neither marked required, and each is written and read through a matching setter
 * and getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StreakPetInfo extends XBaseModel {
    @BridgeProperty(keyPath = "streakPetCreateTime", isGetter = false, required = false)
    void setStreakPetCreateTime(Number number);

    @BridgeProperty(keyPath = "streakPetStatus", isGetter = false, required = false)
    void setStreakPetStatus(Number number);

    @BridgeProperty(keyPath = "streakPetCreateTime", isGetter = true, required = false)
    Number getStreakPetCreateTime();

    @BridgeProperty(keyPath = "streakPetStatus", isGetter = true, required = false)
    Number getStreakPetStatus();
}
