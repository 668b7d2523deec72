/*
 * Declares the bridge result model for auto-match state. It has five Number values: isAutoMatch,
 * autoMatchEntrance, isAutoMatchRequesting, isAutoMatchWaitingToConnect and countdown. Each value
 * is exposed as a getter and setter pair with the same keyPath, and every pair is marked required.
 * A getter and its setter must keep identical keyPath strings, or they would bind to different
 * keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

// 自动匹配状态模型—返回值
@EmptyMarkerAnnotation2
public interface AutoMatchResultModel extends XBaseResultModel {

    // 是否自动匹配
    @BridgeModelField(isGetter = true, keyPath = "isAutoMatch", required = true)
    Number isAutoMatch();

    /**
     * The flag is carried as a Number, not a boolean, to match the getter above.
     */
    @BridgeModelField(isGetter = false, keyPath = "isAutoMatch", required = true)
    void setAutoMatch(Number value);

    //自动匹配入口来源
    @BridgeModelField(isGetter = true, keyPath = "autoMatchEntrance", required = true)
    Number getAutoMatchEntrance();
    @BridgeModelField(isGetter = false, keyPath = "autoMatchEntrance", required = true)
    void setAutoMatchEntrance(Number value);

    //是否正在自动匹配
    @BridgeModelField(isGetter = true, keyPath = "isAutoMatchRequesting", required = true)
    Number isAutoMatchRequesting();
    @BridgeModelField(isGetter = false, keyPath = "isAutoMatchRequesting", required = true)
    void setAutoMatchRequesting(Number value);

    //是否正在等待自动匹配连接
    @BridgeModelField(isGetter = true, keyPath = "isAutoMatchWaitingToConnect", required = true)
    Number isAutoMatchWaitingToConnect();
    @BridgeModelField(isGetter = false, keyPath = "isAutoMatchWaitingToConnect", required = true)
    void setAutoMatchWaitingToConnect(Number value);

    //倒计时
    @BridgeModelField(isGetter = true, keyPath = "countdown", required = true)
    Number getCountdown();
    /**
     * The countdown is a Number with no unit given here; keep the same type in the getter and the
     * setter.
     */
    @BridgeModelField(isGetter = false, keyPath = "countdown", required = true)
    void setCountdown(Number value);
}
