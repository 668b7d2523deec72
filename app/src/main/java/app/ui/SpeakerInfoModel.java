/*
 * Bridge model interface whose getters and setters map to the keys finishedTime, speakerId,
 * updateTime and isPrivate through BridgeProperty annotations. In each annotation, isGetter
 * separates reads from writes, and updateTime is the only key marked required on both sides.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SpeakerInfoModel extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "finishedTime", required = false)
    Number getFinishedTime();

    @BridgeProperty(isGetter = true, keyPath = "speakerId", required = false)
    String getSpeakerId();

    @BridgeProperty(isGetter = true, keyPath = "updateTime", required = true)
    String getUpdateTime();

    /**
     * The getter isPrivate and the setter setPrivate use different method names but share the same
     * isPrivate key.
     */
    @BridgeProperty(isGetter = true, keyPath = "isPrivate", required = false)
    Boolean isPrivate();

    @BridgeProperty(isGetter = false, keyPath = "finishedTime", required = false)
    void setFinishedTime(Number number);

    @BridgeProperty(isGetter = false, keyPath = "speakerId", required = false)
    void setSpeakerId(String speakerId);

    @BridgeProperty(isGetter = false, keyPath = "isPrivate", required = false)
    void setPrivate(Boolean isPrivate);

    @BridgeProperty(isGetter = false, keyPath = "updateTime", required = true)
    void setUpdateTime(String updateTime);
}
