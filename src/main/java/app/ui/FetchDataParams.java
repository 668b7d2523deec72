/*
 * Describes the parameters of a bridge call as getters, each bound by its annotation to one key of
 * the incoming payload. Only the path key is marked required, so every other getter can return
 * null when the caller leaves that key out.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation
public interface FetchDataParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "cacheDuration", required = false)
    Number getCacheDuration();

    @BridgeParam(isGetter = true, keyPath = "forceFetch", required = false)
    Boolean getForceFetch();

    @BridgeParam(isGetter = true, keyPath = "parameters", required = false)
    Map<String, Object> getParameters();

    /**
     * Path is the one key the bridge must receive; the other four are optional.
     */
    @BridgeParam(isGetter = true, keyPath = "path", required = true)
    String getPath();

    @BridgeParam(isGetter = true, keyPath = "isOneTimeCache", required = false)
    Boolean isOneTimeCache();
}
