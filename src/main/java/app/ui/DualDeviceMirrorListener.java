/*
 * Turns cast SDK mirror callbacks into event objects pushed onto a shared BehaviorSubject2 that
 * the constructing caller holds. Connect and disconnect callbacks first run a ByteLink check on
 * the service's protocols string and return early when LiveUtilsKt.isNotTrue rejects the result.
 * Start and stop pass only for service id 3. Errors are sorted by code into reconnecting,
 * reconnect-succeeded, generic and non-retryable events. Info callbacks of type 3 with code 300010
 * parse encoder settings into DualDeviceSourceState statics and the cast report parameters. The
 * remaining callbacks delegate to default helpers or do nothing.
 */
package app.ui;

import com.byted.cast.common.source.IMirrorListener;
import com.byted.cast.common.source.ServiceInfo;
import com.byted.cast.common.source.Statistics;

import kotlin.Pair;
import kotlin.text.a0;

import org.json.JSONObject;

public final class DualDeviceMirrorListener implements IMirrorListener {
    /**
     * Receives every event this listener emits. The subject is supplied by the constructor's
     * caller and is not created here.
     */
    public final BehaviorSubject2<MirrorEvent> subject;
    public DualDeviceMirrorListener(BehaviorSubject2 subject) {
        super();
        this.subject = subject;
    }
    /**
     * Emits Connected only after the ByteLink check passes. reason is forwarded unchanged and
     * appears in the log as extra.
     */
    public final void onConnect(ServiceInfo serviceInfo, int reason) {
        Boolean isByteLink;
        // A missing serviceInfo or a missing protocols string leaves the flag null, and the null
        // is handed to isNotTrue as is.
        if (serviceInfo == null) isByteLink = null;
        else {
            String protocols = serviceInfo.protocols;
            if (protocols == null) isByteLink = null;
            else isByteLink = a0.LJJIIJZLJL(protocols, "ByteLink", false);
        }
        if (LiveUtilsKt.isNotTrue(isByteLink) != false) return;
        Connected event = new Connected(serviceInfo, reason);
        this.subject.onNext(event);
        Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onConnect serviceInfo=").append(serviceInfo).append(",extra = ").append(reason)));
        return;
    }
    /**
     * Delegates to MirrorListenerDefaults and adds no behaviour of its own; the neighbouring
     * overrides follow the same pattern.
     */
    public final void onConnectFailed(ServiceInfo serviceInfo, int i, String s) {
        MirrorListenerDefaults.onConnectFailed(this, serviceInfo, i, s);
        return;
    }
    public final void onConnected(ServiceInfo serviceInfo) {
        MirrorListenerDefaults.onConnected(this, serviceInfo);
        return;
    }
    public final void onConnecting(ServiceInfo serviceInfo) {
        MirrorListenerDefaults.onConnecting(this, serviceInfo);
        return;
    }
    /**
     * Runs the same ByteLink check as onConnect before choosing between a Disconnect event and a
     * non-retryable error.
     */
    public final void onDisconnect(ServiceInfo serviceInfo, int what, int extra) {
        Boolean isByteLink;
        if (serviceInfo == null) isByteLink = null;
        else {
            String protocols = serviceInfo.protocols;
            if (protocols == null) isByteLink = null;
            else isByteLink = a0.LJJIIJZLJL(protocols, "ByteLink", false);
        }
        if (LiveUtilsKt.isNotTrue(isByteLink) != false) return;
        // These what/extra combinations are reported as errors that must not be retried
        if (what != 211005 && what != 211032 || extra != 10022011 && extra != 10022009) {
            // Any other pair counts as an ordinary disconnect, for example what 211005 with extra
            // 0, or what 211040 with extra 10022011.
            this.subject.onNext(new Disconnect(serviceInfo, what, extra));
            Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onDisconnect serviceInfo=").append(serviceInfo).append(",what = ").append(what).append(",extra =").append(extra)));
            return;
        }
        // Reached only when what is 211005 or 211032 and extra is 10022011 or 10022009, for
        // example 211032 with 10022009. Unlike the Disconnect path, this path writes no log line.
        this.subject.onNext(new UnRetryConnectErrorEvent(what, extra));
    }
    public final void onDisconnected(ServiceInfo serviceInfo, int i, String s) {
        MirrorListenerDefaults.onDisconnected(this, serviceInfo, i, s);
        return;
    }
    public final void onDisconnecting(ServiceInfo serviceInfo) {
        MirrorListenerDefaults.onDisconnecting(this, serviceInfo);
        return;
    }
    public final void onError(int i, int i2, int i3, String s) {
        CastListenerDefaults.onError(this, i, i2, i3, s);
        return;
    }
    /**
     * Always logs and reports what as the fixed 211005, whatever the source of the error. Code
     * 14004004 is logged and then ignored.
     */
    public final void onError(ServiceInfo serviceInfo, int errorCode, String message) {
        Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onError what=").append(211005).append(",errorCode=").append(errorCode).append(",msg=").append(message)));
        if (errorCode == 14004004) return;
        switch (errorCode) {
            case 10020015: {
                // 10020015 produces a reconnecting event and 10020016 a reconnect-succeeded event,
                // and each returns before the retry classification below.
                this.subject.onNext(new ReconnectingEvent(211005, errorCode, message));
                return;
            }
            case 10020016: {
                this.subject.onNext(new ReconnectSucceedEvent(errorCode, message));
                return;
            }
        }
        // Of the remaining codes, 10022011 and 10022009 become UnRetryConnectErrorEvent. Any other
        // code, for example 10020001, becomes a generic Error carrying the message.
        if (errorCode != 10022011 && errorCode != 10022009) {
            this.subject.onNext(new Error(211005, errorCode, message));
            return;
        }
        this.subject.onNext(new UnRetryConnectErrorEvent(211005, errorCode));
    }
    public final void onInfo(int type, int what, int errorCode, String extra) {
        // Acts only when type is 3, what and errorCode both equal 300010, and extra is non-null.
        // Every other combination just returns, and only type 3 is logged.
        if (type == 3) {
            Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onInfo what=").append(what).append(",errorCode=").append(errorCode)));
            if (what == 300010 && errorCode == 300010) {
                if (extra != null) {
                    try {
                        JSONObject json = new JSONObject(extra);
                        // optBoolean and optInt fall back to false and 0 for missing keys, so an
                        // absent key overwrites the previous static value with that default.
                        DualDeviceSourceState.isHardwareEncoding = json.optBoolean("is_hw");
                        DualDeviceSourceState.isDynamicBitrate = json.optBoolean("dynamic_stream");
                        // The JSON "bitrate" value is stored in the retryCount field and reported
                        // again under the bitrate key.
                        DualDeviceSourceState.retryCount = json.optInt("bitrate");
                        Pair<String, String> param = new Pair("is_hw", String.valueOf(DualDeviceSourceState.isHardwareEncoding));
                        CastChannelHelper.putReportParam(param);
                        param = new Pair("is_dynamic_bitrate", String.valueOf(DualDeviceSourceState.isDynamicBitrate));
                        CastChannelHelper.putReportParam(param);
                        param = new Pair("bitrate", String.valueOf(DualDeviceSourceState.retryCount));
                        CastChannelHelper.putReportParam(param);
                        return;
                    }
                    catch(Exception e) {
                        // Malformed JSON is logged and swallowed. Any static field assigned before
                        // a later failure keeps its new value.
                        Logger26.error("DualDeviceSourceReport", e);
                        return;
                    }
                }
            }
        }
        return;
    }
    public final void onInfo(ServiceInfo serviceInfo, int i, String s) {
        MirrorListenerDefaults.onInfo(this, serviceInfo, i, s);
        return;
    }
    /**
     * The two-argument invite always declines. The three-argument form defers to
     * CastListenerDefaults.
     */
    public final boolean onInvite(String s, int i) {
        return false;
    }
    public final boolean onInvite(String s, int i, String s2) {
        return CastListenerDefaults.onInvite(this, s, i, s2);
    }
    public final void onMirrorModeChange(int i) {
        return;
    }
    /**
     * Services other than id 3 are ignored silently, with no event and no log.
     */
    public final void onStart(int serviceId) {
        if (serviceId != 3) {
            return;
        }
        this.subject.onNext(new MirrorStartEvent(serviceId));
        Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onStart serviceId=").append(serviceId)));
        return;
    }
    /**
     * Always grants mirror authorization without checking anything.
     */
    public final boolean onStartMirrorAuthorization() {
        return true;
    }
    public final void onStatistics(Statistics statistics) {
        return;
    }
    public final void onStop(int serviceId) {
        if (serviceId != 3) {
            return;
        }
        this.subject.onNext(new MirrorStopEvent(serviceId));
        Logger26.info("GameDualDeviceSourceLink2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onStop serviceId=").append(serviceId)));
        return;
    }
}
