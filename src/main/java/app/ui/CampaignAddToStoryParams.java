/*
 * Typed view of the campaignAddToStory bridge arguments, with each getter bound to one key of the
 * incoming parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelType
public interface CampaignAddToStoryParams extends XBaseParamModel {
    /**
     * enterFrom, music, musicSelectedFrom and shootWay are marked required; groupId and
     * landingBack are optional.
     */
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "groupId", required = false)
    String getGroupId();

    /**
     * Read as a Number, so callers must convert it to the integer or boolean form they need.
     */
    @BridgeProperty(isGetter = true, keyPath = "landingBack", required = false)
    Number getLandingBack();

    @BridgeProperty(isGetter = true, keyPath = "music", required = true)
    String getMusic();

    @BridgeProperty(isGetter = true, keyPath = "musicSelectedFrom", required = true)
    String getMusicSelectedFrom();

    @BridgeProperty(isGetter = true, keyPath = "shootWay", required = true)
    String getShootWay();
}
