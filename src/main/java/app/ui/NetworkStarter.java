/*
 * Records timestamps and stage costs for visual-search performance sessions, and turns a session's
 * request data into JSON fields. startGeneralSession creates a PerfSession, stores it in the
 * shared sessions map and returns its key. Callers then pass that key with a ChunkRange to
 * updateGeneralSession at each stage, which writes the current wall-clock time into the matching
 * fields. Body stage costs subtract earlier costs from the time elapsed since dataStart, so the
 * stages must be reported in order. appendTimingToJson later reads a session and its request's log
 * and timing into a JSONObject.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.app.api.RequestLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkStarter {
    /**
     * Singleton instance; every method here is static.
     */
    public static final NetworkStarter INSTANCE = new NetworkStarter();
    /**
     * Open sessions keyed by the string that startGeneralSession returns; putting an existing key
     * replaces its session.
     */
    public static final Map<String, PerfSession> sessions = new LinkedHashMap<>();

    // Default-argument bridge: bits 0x4..0x20 of defaultMask reset the optional arguments.
    public static void updateGeneralSession(NetworkStarter starter, ChunkRange range, String sessionKey, boolean started, boolean ended, ChunkTag tag, boolean prefetched, int defaultMask) {
        if ((defaultMask & 0x4) != 0) started = false;
        if ((defaultMask & 0x8) != 0) ended = false;
        if ((defaultMask & 0x10) != 0) tag = null;
        if ((defaultMask & 0x20) != 0) prefetched = false;
        // An unknown key only builds a failure message; no session is created or changed.
        PerfSession session = sessions.get(sessionKey);
        if (session == null) {
            StringBuilder sb = StringBuilderPool.obtain();
            sb.append("updateGeneralSession in ");
            sb.append(range.getValue());
            sb.append(" failed sessionKey is ");
            sb.append(sessionKey);
            StringBuilderPool.release(sb);
        } else {
            // Once a session's header is marked done (for HEADER_CHUNK), or its body is marked
            // done (for any other tag, null included), further updates for that chunk are dropped.
            if (tag == ChunkTag.HEADER_CHUNK) {
                if (session.headerDone) {
                    return;
                }
            } else if (session.bodyDone) {
                return;
            }
            // These flags are only ever set here and never cleared, so a later call with false
            // leaves them true.
            if (started) session.startedFlag = true;
            if (ended) session.endedFlag = true;
            StringBuilder sb2 = StringBuilderPool.obtain();
            sb2.append("updateGeneralSession sessionKey is ");
            sb2.append(sessionKey);
            sb2.append(", action is ");
            sb2.append(range.getValue());
            StringBuilderPool.release(sb2);
            // Every stage below uses this single reading, so paired fields set in the same case
            // hold identical values.
            long now = System.currentTimeMillis();
            switch (range) {
                case START_OPEN_SEARCH_ACTIVITY:
                    session.openSearchStart = now;
                    break;
                case OPEN_SEARCH_ACTIVITY_FINISH:
                    session.openSearchFinish = now;
                    break;
                case START_IMAGE_LOAD:
                    session.imageLoadStart = now;
                    break;
                case FINISH_IMAGE_LOAD:
                    session.imageLoadFinish = now;
                    break;
                case START_ZIP_IMAGE:
                    session.zipStart = now;
                    break;
                case END_ZIP_IMAGE:
                    session.zipEnd = now;
                    break;
                // networkStart is the base for both header and body network costs in
                // START_PARSE_MODEL, and for net_before_request in appendTimingToJson.
                case START_NETWORK:
                    session.requestTime = now;
                    session.networkStart = now;
                    StringBuilder sb3 = StringBuilderPool.obtain();
                    sb3.append("action is ");
                    sb3.append(range.getValue());
                    sb3.append("， networkStart is ");
                    sb3.append(session.networkStart);
                    StringBuilderPool.release(sb3);
                    break;
                case START_PARSE_MODEL:
                    // networkEnd is shared by header and body, so whichever is parsed later
                    // overwrites it; each cost is measured from networkStart, e.g. a start of 1000
                    // and a body parse at 1240 give a networkCost of 240.
                    if (tag == ChunkTag.HEADER_CHUNK) {
                        session.networkEnd = now;
                        session.headerEnd = now;
                        session.headerNetworkCost = now - session.networkStart;
                    } else {
                        session.networkEnd = now;
                        session.networkEndBody = now;
                        session.networkCost = now - session.networkStart;
                    }
                    StringBuilder sb4 = StringBuilderPool.obtain();
                    sb4.append("action is ");
                    sb4.append(range.getValue());
                    sb4.append("， networkEnd is ");
                    sb4.append(session.networkEnd);
                    sb4.append(", networkCost is ");
                    sb4.append(session.networkCost);
                    StringBuilderPool.release(sb4);
                    break;
                // Only the body path sets dataStart, and every cost from SWITCH_THREAD_TO_MAIN
                // through START_UI_RENDER is measured from it.
                case START_DATA_PROCESS:
                    if (tag == ChunkTag.HEADER_CHUNK) {
                        session.headerProcessStart = now;
                        session.headerProcessStartAlt = now;
                    } else {
                        session.bodyDataStart = now;
                        session.dataStart = now;
                    }
                    break;
                // The cost cases peel earlier costs off the time since dataStart. With dataStart
                // 1000, a switch at 1010 gives 10, and send-to-VM at 1025 gives 25-10=15. Generate
                // at 1045 gives 45-10-15=20, send-to-fragment at 1050 gives 50-10-20-15=5, and a
                // body render at 1060 gives 60-10-20-5-15=10.
                case SWITCH_THREAD_TO_MAIN:
                    session.threadSwitchCost = now - session.dataStart;
                    break;
                case SEND_DATA_TO_VM:
                    // This depends on threadSwitchCost having been set for this session first; a
                    // skipped or out-of-order stage leaves whatever value that field held and
                    // shifts this result.
                    session.sendToVmCost = (now - session.dataStart) - session.threadSwitchCost;
                    break;
                case GENERATE_IN_VM:
                    session.generateInVmCost = ((now - session.dataStart) - session.threadSwitchCost) - session.sendToVmCost;
                    break;
                case SEND_DATA_TO_FRAGMENT:
                    session.sendToFragmentCost = (((now - session.dataStart) - session.threadSwitchCost) - session.generateInVmCost) - session.sendToVmCost;
                    break;
                case START_UI_RENDER:
                    if (tag == ChunkTag.HEADER_CHUNK) {
                        session.headerUiStart = now;
                        session.headerUiStart2 = now;
                    } else {
                        session.uiRenderStart = now;
                        session.uiRenderStart2 = now;
                        // Only the body render gets a cost; a header render records just its two
                        // start times.
                        session.uiRenderCost = ((((now - session.dataStart) - session.threadSwitchCost) - session.generateInVmCost) - session.sendToFragmentCost) - session.sendToVmCost;
                    }
                    break;
                case GET_BITMAP_END:
                    session.getBitmapEnd = now;
                    break;
                case UPDATE_PREFETCH_STATUS:
                    // This is the only case that reads prefetched; the other ranges ignore it.
                    session.prefetchStatus = prefetched;
                    break;
                case UPDATE_IMAGE_PRELOAD_STATUS:
                    // This case only ever sets true; nothing in this method clears it.
                    session.imagePreloaded = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the request's per-phase durations and client-side timestamps into json. Both halves
     * are skipped when the session has no RequestAware, and each half is skipped when its log or
     * request info is null.
     */
    public static void appendTimingToJson(JSONObject json, PerfSession session) throws JSONException {
        RequestAware aware = session.requestAware;
        if (aware != null) {
            RequestLog bundle = aware.getRequestLog();
            if (bundle != null) {
                RequestLog.Other other = bundle.other;
                Integer ttfbValue = null;
                // org.json removes a key whose value is null, so a missing field ends up absent
                // from the output rather than null.
                json.put("libcore", other != null ? other.libcore : null);

                RequestLog.Timing timing = bundle.timing;
                RequestLog.DetailedDuration detailedDur;
                String bodyRecv;
                Integer bodyRecvValue;
                // Each of the eight duration fields follows the same chain (timing, then
                // detailedDuration, then the string) and is parsed to an Integer only when all
                // three are present.
                if (timing != null && (detailedDur = timing.detailedDuration) != null
                        && (bodyRecv = detailedDur.bodyRecv) != null) {
                    bodyRecvValue = CastIntegerProtector.parseInt(bodyRecv);
                } else {
                    bodyRecvValue = null;
                }
                json.put("body_recv", bodyRecvValue);

                RequestLog.Timing timing2 = bundle.timing;
                RequestLog.DetailedDuration detailedDur2;
                String dns;
                Integer dnsValue;
                if (timing2 != null && (detailedDur2 = timing2.detailedDuration) != null
                        && (dns = detailedDur2.dns) != null) {
                    dnsValue = CastIntegerProtector.parseInt(dns);
                } else {
                    dnsValue = null;
                }
                json.put("dns", dnsValue);

                RequestLog.Timing timing3 = bundle.timing;
                RequestLog.DetailedDuration detailedDur3;
                String inner;
                Integer innerValue;
                if (timing3 != null && (detailedDur3 = timing3.detailedDuration) != null
                        && (inner = detailedDur3.inner) != null) {
                    innerValue = CastIntegerProtector.parseInt(inner);
                } else {
                    innerValue = null;
                }
                json.put("inner", innerValue);

                RequestLog.Timing timing4 = bundle.timing;
                RequestLog.DetailedDuration detailedDur4;
                String rtt;
                Integer rttValue;
                if (timing4 != null && (detailedDur4 = timing4.detailedDuration) != null
                        && (rtt = detailedDur4.rtt) != null) {
                    rttValue = CastIntegerProtector.parseInt(rtt);
                } else {
                    rttValue = null;
                }
                json.put("rtt", rttValue);

                RequestLog.Timing timing5 = bundle.timing;
                RequestLog.DetailedDuration detailedDur5;
                String send;
                Integer sendValue;
                if (timing5 != null && (detailedDur5 = timing5.detailedDuration) != null
                        && (send = detailedDur5.send) != null) {
                    sendValue = CastIntegerProtector.parseInt(send);
                } else {
                    sendValue = null;
                }
                json.put("send", sendValue);

                RequestLog.Timing timing6 = bundle.timing;
                RequestLog.DetailedDuration detailedDur6;
                String ssl;
                Integer sslValue;
                if (timing6 != null && (detailedDur6 = timing6.detailedDuration) != null
                        && (ssl = detailedDur6.ssl) != null) {
                    sslValue = CastIntegerProtector.parseInt(ssl);
                } else {
                    sslValue = null;
                }
                json.put("ssl", sslValue);

                RequestLog.Timing timing7 = bundle.timing;
                RequestLog.DetailedDuration detailedDur7;
                String tcp;
                Integer tcpValue;
                if (timing7 != null && (detailedDur7 = timing7.detailedDuration) != null
                        && (tcp = detailedDur7.tcp) != null) {
                    tcpValue = CastIntegerProtector.parseInt(tcp);
                } else {
                    tcpValue = null;
                }
                json.put("tcp", tcpValue);

                RequestLog.Timing timing8 = bundle.timing;
                if (timing8 != null) {
                    RequestLog.DetailedDuration detailedDur8 = timing8.detailedDuration;
                    if (detailedDur8 != null) {
                        String ttfb = detailedDur8.ttfb;
                        if (ttfb != null) {
                            ttfbValue = CastIntegerProtector.parseInt(ttfb);
                        }
                    }
                }
                json.put("ttfb", ttfbValue);
            }
        }
        // The timestamps below come from the request info, except net_before_request, which is
        // measured from the session's networkStart.
        RequestAware aware2 = session.requestAware;
        if (aware2 != null) {
            RequestInfo3 request = aware2.getRequestInfo();
            if (request != null) {
                RequestInfoBundle bundle2 = request.infoBundle;
                ResponseInfo2 response = bundle2.responseHolder.responseInfo;
                NetworkTiming networkTiming = bundle2.timingHolder.networkTiming;
                long totalTime = networkTiming.totalTime;
                // NetworkTiming starts every field at -1, so a total of zero or less means no
                // timing was recorded, and nothing in this block is written.
                if (totalTime > 0) {
                    json.put("timing_total", totalTime);
                    long requestTime = request.requestTime;
                    // Consecutive differences split the request into phases. With networkStart
                    // 100, requestTime 105, interceptTime 110, sendDoneTime 130, firstByteTime 180
                    // and responseEndTime 200, the five net_ values are 5, 5, 20, 50 and 20.
                    json.put("net_before_request", requestTime - session.networkStart);
                    json.put("net_before_intercept", request.interceptTime - requestTime);
                    json.put("net_intercept", request.sendDoneTime - request.interceptTime);
                    json.put("net_first_byte", request.firstByteTime - request.sendDoneTime);
                    json.put("net_after_response", response.responseEndTime - request.firstByteTime);
                    // Connect time is left out unless it is positive, while send and receive times
                    // are written as they are, so they can be -1.
                    long connectTime = networkTiming.connectTime;
                    if (connectTime > 0) {
                        json.put("net_connect_time", connectTime);
                    }
                    json.put("net_send_time", networkTiming.sendTime);
                    json.put("net_receive_time", networkTiming.receiveTime);
                    json.put("net_total_time", totalTime);
                    json.put("net_socket_reuse", request.socketReuse);
                    json.put("net_remote_ip", request.remoteIp);
                    json.put("net_send_bytes", request.sendBytes);
                    json.put("net_rev_bytes", request.receivedBytes);
                    // optInt yields 0 when inner is absent or not numeric, so timing_net appears
                    // only for a positive inner; e.g. a total of 300 and an inner of 220 give 80.
                    int innerTime = json.optInt("inner");
                    if (innerTime > 0) {
                        json.put("timing_net", totalTime - innerTime);
                    }
                }
            }
        }
    }

    /**
     * Creates and registers a PerfSession whose start, create and launch times all equal one
     * current time, and returns the key that later updateGeneralSession calls must pass.
     */
    public static String startGeneralSession(String searchId, String source, String seedKey) {
        // When the FPS-monitor setting is on, the experience proxy gets the cached search id (or
        // an empty string when there is none) and a timeout of 1000, and the end-to-end request
        // event is tracked.
        if (ExperimentSettings2.INSTANCE.getSettings().enableFpsMonitor) {
            EcSearchGeneralExperienceProxy proxy = EcSearchGeneralExperienceProxy.instance;
            String val = ClientIdProvider.INSTANCE.getCachedSearchId();
            if (val == null) val = "";
            proxy.setSearchId(val);
            proxy.setSearchTimeout(1000);
            EventTracker.track(VisualSearchEventName.VISUAL_SEARCH_END_TO_END_REQUEST.getTag());
        }
        long now = System.currentTimeMillis();
        // A non-empty seed key is reused; otherwise a key is generated from the start time.
        String key = seedKey;
        if (StringChecks.isNotEmpty(seedKey)) {
            if (key == null) {
                key = StringBuilderPool.release(StringBuilderPool.obtain()
                        .append(SearchSourceType.SOURCE_VISUAL_SEARCH_GENERAL.getValue()).append("_session_").append(now));
            }
        } else {
            // A generated key joins the general source value, "_session_" and the millisecond
            // time, so two unseeded sessions started in the same millisecond share a key and the
            // second replaces the first.
            key = StringBuilderPool.release(StringBuilderPool.obtain()
                    .append(SearchSourceType.SOURCE_VISUAL_SEARCH_GENERAL.getValue()).append("_session_").append(now));
        }
        PerfSession session = new PerfSession(searchId, source);
        session.startTime = now;
        session.createTime = now;
        session.launchTime = now;
        sessions.put(key, session);
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("startGeneralSession generatedKey is ");
        sb.append(key);
        sb.append(", startTime is ");
        sb.append(now);
        StringBuilderPool.release(sb);
        // The monitor is notified only after the session is already in the map.
        VisualSearchSessionMonitor.onSessionStarted();
        return key;
    }
}
