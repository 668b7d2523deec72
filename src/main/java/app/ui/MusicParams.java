/*
 * Describes bridge call parameters: a required string under the key music and an optional nested
 * TrackInfoParams under trackInfo.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface MusicParams extends XBaseParamModel {

    @BridgeParamField(isGetter = true, keyPath = "music", required = true)
    public String getMusic();

    @BridgeParamField(isGetter = true, keyPath = "trackInfo", nestedClassType = TrackInfoParams.class, required = false)
    public TrackInfoParams getTrackInfo();
}
