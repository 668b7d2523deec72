/*
 * Param model for liveReplayRemux with three required inputs: room_id as a string, and size_mb and
 * duration typed as Number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface LiveReplayRemuxParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "duration", isGetter = true, required = true)
    Number getDuration();

    /**
     * The getter is named in camel case, but the keyPath keeps the underscore, so the keyPath sets
     * the wire key.
     */
    @BridgeProperty(keyPath = "room_id", isGetter = true, required = true)
    String getRoomId();

    @BridgeProperty(keyPath = "size_mb", isGetter = true, required = true)
    Number getSizeMb();
}
