/*
 * Result model for the quick cohost status query. It has five required numeric keys, and each key
 * is bound to both a getter and a setter through BridgeProperty. The key names match the results
 * list declared on QuickCohostStatusMethod.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface QuickCohostStatusResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "autoMatchEntrance", required = true)
    Number getAutoMatchEntrance();

    @BridgeProperty(isGetter = true, keyPath = "countdown", required = true)
    Number getCountdown();

    /**
     * The flag-style values are typed Number rather than Boolean, so callers read them as numbers.
     * The getter keeps the "is" prefix and the setter drops it, but both bind to the same
     * isAutoMatch key.
     */
    @BridgeProperty(isGetter = true, keyPath = "isAutoMatch", required = true)
    Number isAutoMatch();

    @BridgeProperty(isGetter = true, keyPath = "isAutoMatchRequesting", required = true)
    Number isAutoMatchRequesting();

    @BridgeProperty(isGetter = true, keyPath = "isAutoMatchWaitingToConnect", required = true)
    Number isAutoMatchWaitingToConnect();

    @BridgeProperty(isGetter = false, keyPath = "isAutoMatch", required = true)
    void setAutoMatch(Number value);

    @BridgeProperty(isGetter = false, keyPath = "autoMatchEntrance", required = true)
    void setAutoMatchEntrance(Number value);

    @BridgeProperty(isGetter = false, keyPath = "isAutoMatchRequesting", required = true)
    void setAutoMatchRequesting(Number value);

    @BridgeProperty(isGetter = false, keyPath = "isAutoMatchWaitingToConnect", required = true)
    void setAutoMatchWaitingToConnect(Number value);

    @BridgeProperty(isGetter = false, keyPath = "countdown", required = true)
    void setCountdown(Number value);
}
