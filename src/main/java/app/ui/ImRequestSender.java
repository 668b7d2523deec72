/*
 * Connects an IM channel interface to the ImSdk singleton, the ImNetwork layer and the WsChannel2
 * websocket. It supplies SDK headers, the SDK id, an enabled flag and common query params.
 * sendFrame wraps a protobuf payload in a websocket message. sendRequest turns an AppConfig into a
 * RequestData3 in four steps: it picks a timeout, resolves the body, fills a RequestDataBuilder,
 * then sends the request with a SendCallbackDispatcher. ImSdk.ensureInitialized is called before
 * each ImNetwork call.
 */
package app.ui;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.opt.IMSdkOptions;
import com.bytedance.im.core.proto.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

public final class ImRequestSender implements ImChannel2 {
    /**
     * Always asks the channel for one fixed biz type. A null result becomes an empty map, so
     * callers never get null.
     */
    @Override
    public final Map<String, String> getSdkHeaders(int i) {
        // Dereferences the singleton, so a null INSTANCE throws NullPointerException before any
        // static call below runs.
        ImSdk.INSTANCE.getClass();
        Map<String, String> map = ImSdk.getChannel(ImBizType.TIKTOK_SOCIAL_IM).getSdkHeaders(i);
        return map == null ? MapUtilsKt.emptyMap() : map;
    }

    @Override
    public final Integer getSdkId() {
        ImSdk.INSTANCE.getClass();
        ImSdk.ensureInitialized();
        return ImNetwork.getId();
    }

    @Override
    public final boolean isSdkEnabled() {
        ImSdk.INSTANCE.getClass();
        ImSdk.ensureInitialized();
        return ImNetwork.isEnabled();
    }

    /**
     * Fills the params in insertion order: iid, aid, user-agent, locale, timezone_name. iid and
     * locale are left out when empty, and getIid and getLocale must not return null because
     * length() is called on their results.
     */
    @Override
    public final Map<String, String> buildCommonParams() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        ImSdk.INSTANCE.getClass();
        HostInfo2 hostInfo2 = (HostInfo2) ImSdk.getHostInfo();
        String iid = HostInfo2.getIid();
        if (iid.length() > 0) {
            linkedHashMap.put("iid", iid);
        }
        linkedHashMap.put("aid", String.valueOf(hostInfo2.getAppId()));
        String userAgent = "okhttp/3.12.13.21";
        if (userAgent.length() > 0) {
            linkedHashMap.put("user-agent", userAgent);
        }
        ImSdk.getHostInfo();
        String locale = HostInfo2.getLocale();
        if (locale.length() > 0) {
            linkedHashMap.put("locale", locale);
        }
        // Always added, using the JVM default zone ID, for example "Europe/Berlin".
        linkedHashMap.put("timezone_name", TimeZone.getDefault().getID());
        return linkedHashMap;
    }

    /**
     * Adds three headers in the order cmd, seq_id, X-Biz-Id. For example, seqId 42, cmd 100 and
     * bizId 3 give header values "100", "42" and "3". The method does not check isWsConnected
     * itself.
     */
    @Override
    public final void sendFrame(long seqId, String payloadEncoding, byte[] payload, int cmd, int bizId) {
        ArrayList<WsChannelMsg.MsgHeader> arrayList = new ArrayList<>();
        WsChannelMsg.MsgHeader msgHeader = new WsChannelMsg.MsgHeader();
        msgHeader.key = "cmd";
        msgHeader.value = String.valueOf(cmd);
        arrayList.add(msgHeader);
        WsChannelMsg.MsgHeader msgHeader2 = new WsChannelMsg.MsgHeader();
        msgHeader2.key = "seq_id";
        msgHeader2.value = String.valueOf(seqId);
        arrayList.add(msgHeader2);
        WsChannelMsg.MsgHeader msgHeader3 = new WsChannelMsg.MsgHeader();
        msgHeader3.key = "X-Biz-Id";
        msgHeader3.value = String.valueOf(bizId);
        arrayList.add(msgHeader3);
        WsChannelMsg wsChannelMsg = new WsChannelMsg();
        wsChannelMsg.msgHeaders = arrayList;
        // service and method are fixed for every frame. Only payloadEncoding comes from the
        // caller, and payloadType is always "pb".
        wsChannelMsg.service = 5;
        wsChannelMsg.seqId = seqId;
        // The log id reuses the sequence id, so both carry the same number.
        wsChannelMsg.logId = seqId;
        wsChannelMsg.method = 1;
        wsChannelMsg.payload = payload;
        wsChannelMsg.payloadType = "pb";
        wsChannelMsg.payloadEncoding = payloadEncoding;
        WsChannel2.INSTANCE.send(wsChannelMsg);
    }

    @Override
    public final boolean isWsConnected() {
        return WsChannel2.INSTANCE.isConnected();
    }

    @Override
    public final void sendRequest(AppConfig appConfig, AppCallback appCallback, boolean sync) {
        RequestOptions requestOptions;
        // Without an explicit timeout, fall back to the SDK's protect timeout when HTTP control is on.
        if (appConfig.timeout == 0) {
            IMSdkOptions iMSdkOptions = SdkOptionsHolder.options;
            // Example: with timeout 0 and options open, httpControl 1 and httpProtectTimeout 5000,
            // the request gets timeout 5000. Null options, closed options or httpControl 0 leave
            // requestOptions null.
            if (iMSdkOptions == null || !iMSdkOptions.isOpen || iMSdkOptions.httpControl == 0) {
                requestOptions = null;
            } else {
                requestOptions = new RequestOptions();
                requestOptions.timeout = iMSdkOptions.httpProtectTimeout;
            }
        } else {
            // Any non-zero configured timeout is passed through unchanged.
            requestOptions = new RequestOptions();
            requestOptions.timeout = appConfig.timeout;
        }
        // A prebuilt body takes precedence. requestBytes are decoded as a Request protobuf only
        // when body is null.
        Object body = appConfig.body;
        if (body == null) {
            try {
                body = Request.ADAPTER.decode(appConfig.requestBytes);
            } catch (IOException e) {
                ImSdk.INSTANCE.getClass();
                // When decoding fails, nothing is sent. The failure is reported and logged, and
                // the callback gets code -1000 with the exception message, or "decode failed" when
                // the message is null.
                ImSdk.reportDecodeFailure();
                Logger31.logError();
                String message = e.getMessage();
                if (message == null) {
                    message = "decode failed";
                }
                appCallback.onError(e, message, -1000);
                return;
            }
        }
        RequestDataBuilder requestDataBuilder = new RequestDataBuilder();
        String url = appConfig.url;
        // A null url becomes empty, which matches RequestData3's default.
        if (url == null) {
            url = "";
        }
        requestDataBuilder.request.url = url;
        String contentType = appConfig.contentType;
        // Content-Type is put even when null, since LinkedHashMap accepts null values. The
        // X-Biz-Id header carries the same biz id header name used by sendFrame.
        requestDataBuilder.headers.put("Content-Type", contentType);
        requestDataBuilder.headers.put("X-Biz-Id", String.valueOf(appConfig.bizId));
        RequestData3 requestData = requestDataBuilder.request;
        requestData.body = body;
        requestData.options = requestOptions;
        // The builder's maps are copied into the request. Nothing is put into the builder params
        // here, so the request gets a copy of an empty map.
        requestData.headers = MapUtilsKt.toMutableMap(requestDataBuilder.headers);
        requestDataBuilder.request.params = MapUtilsKt.toMutableMap(requestDataBuilder.params);
        RequestData3 request = requestDataBuilder.request;
        // The dispatcher pairs the caller's callback with the finished request; 13 is passed as a
        // fixed argument.
        SendCallbackDispatcher sendCallbackDispatcher = new SendCallbackDispatcher(appCallback, request, 13);
        // sync selects sendSync and otherwise sendAsync. Both receive the same request and
        // dispatcher.
        if (sync) {
            ImSdk.INSTANCE.getClass();
            ImSdk.ensureInitialized();
            ImNetwork.sendSync(request, sendCallbackDispatcher);
            return;
        }
        ImSdk.INSTANCE.getClass();
        ImSdk.ensureInitialized();
        ImNetwork.sendAsync(request, sendCallbackDispatcher);
    }
}
