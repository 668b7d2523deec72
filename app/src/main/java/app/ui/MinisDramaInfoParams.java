/*
 * Parameter model for the minis.getDramaInfo bridge call, with four string keys: clientKey,
 * albumId, episodeId and vid. None is marked required, so a call may leave out any of them.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface MinisDramaInfoParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "clientKey", required = false)
    String getClientKey();

    @BridgeProperty(isGetter = true, keyPath = "albumId", required = false)
    String getAlbumId();

    @BridgeProperty(isGetter = true, keyPath = "episodeId", required = false)
    String getEpisodeId();

    @BridgeProperty(isGetter = true, keyPath = "vid", required = false)
    String getVid();
}
