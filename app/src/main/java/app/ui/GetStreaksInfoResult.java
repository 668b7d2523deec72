/*
 * Result model holding two nested objects: StreakInfo2 under "streakInfo" and StreakPetInfo under
 * "streakPetInfo". Both are marked required here, even though every field inside them is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetStreaksInfoResult extends XBaseResultModel {
    /**
     * Each setter and getter pair shares a key path, so a value is written and read under the same
     * key.
     */
    @BridgeProperty(keyPath = "streakInfo", nestedClassType = StreakInfo2.class, isGetter = false, required = true)
    void setStreakInfo(StreakInfo2 streakInfo);

    @BridgeProperty(keyPath = "streakPetInfo", nestedClassType = StreakPetInfo.class, isGetter = false, required = true)
    void setStreakPetInfo(StreakPetInfo streakPetInfo);

    @BridgeProperty(keyPath = "streakInfo", nestedClassType = StreakInfo2.class, isGetter = true, required = true)
    StreakInfo2 getStreakInfo();

    @BridgeProperty(keyPath = "streakPetInfo", nestedClassType = StreakPetInfo.class, isGetter = true, required = true)
    StreakPetInfo getStreakPetInfo();
}
