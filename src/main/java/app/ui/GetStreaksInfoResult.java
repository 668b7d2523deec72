package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetStreaksInfoResult extends XBaseResultModel {
    @BridgeField(keyPath = "streakInfo", nestedClassType = StreakInfo2.class, isGetter = false, required = true)
    void setStreakInfo(StreakInfo2 streakInfo);

    @BridgeField(keyPath = "streakPetInfo", nestedClassType = StreakPetInfo.class, isGetter = false, required = true)
    void setStreakPetInfo(StreakPetInfo streakPetInfo);

    @BridgeField(keyPath = "streakInfo", nestedClassType = StreakInfo2.class, isGetter = true, required = true)
    StreakInfo2 getStreakInfo();

    @BridgeField(keyPath = "streakPetInfo", nestedClassType = StreakPetInfo.class, isGetter = true, required = true)
    StreakPetInfo getStreakPetInfo();
}
