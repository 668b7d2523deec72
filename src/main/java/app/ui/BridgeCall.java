/*
 * Mutable record of a single bridge invocation, carrying its identifiers, source, parameters,
 * timing, result and reporting flags. The constructor gives every String field a non-null default,
 * starts timestamp at -1 and permissionLevel at NONE, and turns reporting and callback on.
 * Object-typed fields such as params, source and requestConfig stay null until set. toString
 * prints either a short or a detailed summary depending on a global flag.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BridgeCall {
    /**
     * Boxed, so null can stand for no value, apart from true and false.
     */
    public Boolean forceSync;
    public boolean dispatched;
    public Object params;
    public RequestConfig requestConfig;
    public RequestConfig fallbackConfig;
    public boolean hitBusinessHandler;
    public BridgeSource source;
    public ResultType resultType;
    public String errorMessage;
    public ErrorKind errorKind;
    public long startTime;
    public int retryCount;
    public ThreadMode3 threadMode;
    public long invokeTime;
    public long finishTime;
    public String callbackResult;
    public JavaOnlyMap lynxParams;
    public JSONObject jsonParams;
    public BridgeStats stats;
    public boolean timedOut;
    /**
     * Fixed at construction; it is the only constructor argument.
     */
    public final BridgeConfig2 config;
    public String containerId;
    public String callbackId;
    public String bridgeName;
    public String url;
    public String msgType;
    public String sdkVersion;
    public String nameSpace;
    public String frameUrl;
    public long timestamp;
    public String protocolVersion;
    public String channel;
    /**
     * Created per call, so each BridgeCall owns its own debug record, timing and result holder.
     */
    public final DebugRecord debugRecord;
    public final Timing timing;
    public PermissionLevel permissionLevel;
    public final ResultHolder resultHolder;
    public String pageName;
    public boolean shouldReport;
    public boolean shouldCallback;
    public String originalUrl;
    public String containerTag;

    public BridgeCall(BridgeConfig2 bridgeConfig2) {
        this.config = bridgeConfig2;
        this.containerId = "";
        this.callbackId = "";
        this.bridgeName = "";
        this.url = "";
        this.msgType = "";
        this.sdkVersion = "";
        this.nameSpace = "";
        this.frameUrl = "";
        // -1 is the value held before any timestamp is assigned.
        this.timestamp = -1L;
        this.protocolVersion = "";
        this.channel = "";
        this.debugRecord = new DebugRecord();
        this.timing = new Timing();
        this.permissionLevel = PermissionLevel.NONE;
        this.resultHolder = new ResultHolder();
        this.pageName = "";
        // Both default to true, so a call reports and calls back unless something turns these off.
        this.shouldReport = true;
        this.shouldCallback = true;
        this.originalUrl = "";
        this.containerTag = "";
    }

    /**
     * Returns the source field as is, which is null when none was set.
     */
    public final BridgeSource getSource() {
        BridgeSource bridgeSource = this.source;
        if (bridgeSource != null) {
            return bridgeSource;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Static read kept for its class-initialization side effect.
        AtomicBoolean initialized = BridgeGlobals.initialized;
        // When the global loaded flag is set, only the two identifiers are printed, e.g.
        // callbackId "7" and bridgeName "x" give BridgeCall(callbackId='7', bridgeName='x').
        if (BridgeGlobals.loadedFlag) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BridgeCall(callbackId='").append(this.callbackId).append("', bridgeName='")
                    .append(this.bridgeName).append("')"));
        }
        // Otherwise adds the business-handler flag, url, message type, params, SDK version,
        // namespace and frame url; params goes through its own toString, or prints as null when
        // unset.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BridgeCall(callbackId='").append(this.callbackId).append("', bridgeName='")
                .append(this.bridgeName).append("', hitBusinessHandler='").append(this.hitBusinessHandler).append("', url='").append(this.url)
                .append("', msgType='").append(this.msgType).append("', params='").append(this.params).append("', sdkVersion=")
                .append(this.sdkVersion).append(", nameSpace='").append(this.nameSpace).append("', frameUrl='").append(this.frameUrl)
                .append("')"));
    }
}
