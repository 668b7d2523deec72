/*
 * Turns image load callbacks for search covers into monitoring events and exception reports.
 * onImageMetrics and onImageLoaded each call report first, then pass the same data on to an
 * optional wrapped listener, then raise exception reports when SearchImageConfig.sensibleLevel is
 * positive and a load failed or took over 1000 ms. report sends the general event through
 * SearchImageMonitor.reportSearchImage when a device-config bit or SearchImageMonitor.enabled
 * allows it. Under its own gate, report also builds a visual_search_image_monitor event here.
 * onImageLoaded also appends the loaded URI to the shared bounded deque
 * SearchImageMonitor.recentUrls. callerId, extra, resized and paramsProvider are set after
 * construction and read on every report.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

import org.json.JSONObject;

public class BaseCoverMonitor implements ImageMonitorListener {
    public static final int DEFAULT_RANK = 0;
    /**
     * Set from outside after construction; sent as the resized flag of the general event only,
     * never in the visual event.
     */
    public boolean resized;
    /**
     * Sent in both events and placed in the text of the sensible-level exception reports raised by
     * onImageMetrics.
     */
    public final int rank;
    public final Aweme aweme;
    /**
     * Sent as text under tab_type; when null the key is simply absent, since JSONObject.put with a
     * null value stores nothing.
     */
    public final Integer tabType;
    public final String searchId;
    public final boolean cacheSensible;
    public final float srLevel;
    /**
     * Takes 1, not 0, when bit 0x40 of the constructor mask is set.
     */
    public final int version;
    public final ImageMonitorListener listener;
    /**
     * The constructor always leaves this null. When assigned, report calls it with the extras once
     * for each event it builds, so up to twice per report call. Its non-null entries are put last
     * and override keys of the same name.
     */
    public Function1<? super JSONObject, ? extends Map<String, String>> paramsProvider;
    /**
     * Makes onImageMetrics report failed metrics too, not just successful ones.
     */
    public final boolean forceReport;
    /**
     * Not covered by the constructor mask and starts empty. report checks it against two caller
     * names to decide whether to add the delay policy's milliseconds to duration.
     */
    public String callerId = "";
    /**
     * Shadowed by report's parameter of the same name, which is why report reads this.extra.
     */
    public String extra = "";

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public BaseCoverMonitor(int rank, Aweme aweme, Integer tabType, String searchId,
                            boolean cacheSensible, float srLevel, int version,
                            ImageMonitorListener listener, boolean forceReport, int defaultsMask) {
        // Bits 0x1 to 0x200 map to the parameters in order, skipping 0x100, which has no parameter
        // here. Example: mask 0x41 gives rank 0 and version 1 and keeps every other argument.
        this.rank = (defaultsMask & 1) != 0 ? 0 : rank;
        this.aweme = (defaultsMask & 2) != 0 ? null : aweme;
        this.tabType = (defaultsMask & 4) != 0 ? null : tabType;
        this.searchId = (defaultsMask & 8) != 0 ? "" : searchId;
        this.cacheSensible = (defaultsMask & 0x10) != 0 ? false : cacheSensible;
        this.srLevel = (defaultsMask & 0x20) != 0 ? 0.0F : srLevel;
        this.version = (defaultsMask & 0x40) != 0 ? 1 : version;
        this.listener = (defaultsMask & 0x80) != 0 ? null : listener;
        this.forceReport = (defaultsMask & 0x200) != 0 ? false : forceReport;
        this.paramsProvider = null;
    }

    // Every parameter takes its default value.
    public BaseCoverMonitor() {
        // 1023 is 0x3FF, which sets every bit the constructor tests, so the arguments passed here
        // are all replaced: rank 0, searchId empty, version 1, forceReport false.
        this(0, null, null, null, false, 0.0F, 0, null, false, 1023);
    }

    @Override
    public void onImageMetrics(org.json.JSONObject metrics) {
        // A missing isSuccess reads as false, so such metrics count as failures below.
        boolean success = metrics.optBoolean("isSuccess");
        
        if (aweme != null) {
            // Tells the search context tied to the aweme about the load result; skipped when there
            // is no aweme or no context for it.
            ISearchContextAbility ability = SearchContextAbilityKt.fromAweme(aweme);
            if (ability != null) {
                ability.ak(new SearchVideoCoverLoadStateAction(success));
            }
        }
        
        // Failed metrics are reported only with forceReport. The call passes true as success even
        // for a forced failure, true as cache and cacheSensible as prefetch, so the event carries
        // is_cache_sensible 1 and is_prefetch equal to cacheSensible.
        if (success || forceReport) {
            report(true, metrics, true, cacheSensible);
        }
        
        // The wrapped listener gets the same metrics object after report has used it.
        if (listener != null) {
            listener.onImageMetrics(metrics);
        }
        
        // Runs for every metric, failed or not, after the wrapped listener has been called.
        SearchReporter.reportImageLoad(success, metrics, rank);
        
        int sensibleLevel = SearchImageConfig.sensibleLevel;
        if (sensibleLevel > 0) {
            // Level 2 needs a valid biz tag before a failure is reported; any other positive level
            // reports every failure. Example: level 1 with a failed load reports, level 2 with an
            // invalid biz tag does not.
            if (!success && (sensibleLevel != 2 || ImageEventParams.isBizTagValid(metrics))) {
                SearchExceptionReporter.reportWithParams(
                        ErrorCategory.COMMON,
                        LogModule.IMAGE,
                        null,
                        StringExtKt.toText(StringExtKt.newBuilder()
                                .append("search image load failed, sensible, rank ")
                                .append(rank)),
                        ImageEventParams.buildParams(metrics),
                        MapUtilSearch.emptyMap(),
                        "search"
                );
            }
            
            // A missing duration reads as 0 and never passes the threshold; 1500 ms reports,
            // exactly 1000 does not.
            Integer duration = metrics.optInt("duration");
            if (duration != null && duration.intValue() > 1000) {
                SearchExceptionReporter.reportWithParams(
                        ErrorCategory.COMMON,
                        LogModule.IMAGE,
                        null,
                        StringExtKt.toText(StringExtKt.newBuilder()
                                .append("search image load too long, sensible, rank ")
                                .append(rank)
                                .append(" duration ")
                                .append(duration)),
                        ImageEventParams.buildParams(metrics),
                        MapUtilSearch.emptyMap(),
                        "search"
                );
            }
        }
    }

    @Override
    public void onImageLoaded(boolean success, String uri, org.json.JSONObject extras) {
        try {
            // With the lazy flag on, the outcome is written into extras first, so report, the
            // wrapped listener and the event reporters below all see isSuccess.
            if ((Boolean) SearchImageFlags.enabledLazy.getValue() && extras != null) {
                extras.put("isSuccess", success);
            }

            // Passes cache as false and cacheSensible as prefetch. This runs before the URI is
            // recorded and before the wrapped listener is called.
            report(success, extras, false, cacheSensible);

            String actualUri = extras != null ? extras.optString("uri") : null;
            if (!StringChecks.isNullOrEmpty(actualUri)) {
                // Keeps only the most recent image URIs.
                ConcurrentLinkedDeque<String> recentUrls = SearchImageMonitor.recentUrls;
                // The deque holds at most MAX_RECENT (50) entries: at 50 the oldest is dropped
                // before the new URI is appended, so the size stays at 50.
                if (recentUrls.size() >= SearchImageMonitor.MAX_RECENT) {
                    recentUrls.removeFirst();
                    recentUrls.addLast(actualUri);
                } else {
                    recentUrls.addLast(actualUri);
                }
            }

            // The wrapped listener sees extras after isSuccess may have been added above.
            if (listener != null) {
                listener.onImageLoaded(success, uri, extras);
            }

            // Quality checks run only when the global config value is exactly 1. White, black and
            // transparent suspicion map to event codes 203, 204 and 205, and any other quality
            // string is ignored.
            if (SearchGlobalImageMonitorConfig.searchGlobalImageMonitorValue == 1 && extras != null) {
                String quality = extras.optString("image_quality");
                if (quality != null) {
                    switch (quality) {
                        case "white_suspected": {
                            SearchReporter.reportEvent(new SearchMonitorEvent(203, "white_suspected"), extras);
                            break;
                        }
                        case "black_suspected": {
                            SearchReporter.reportEvent(new SearchMonitorEvent(204, "black_suspected"), extras);
                            break;
                        }
                        case "transparent_suspected": {
                            SearchReporter.reportEvent(new SearchMonitorEvent(205, "transparent_suspected"), extras);
                            break;
                        }
                    }
                }
            }

            int sensibleLevel = SearchImageConfig.sensibleLevel;
            if (sensibleLevel > 0) {
                // Same level rules as in onImageMetrics, but the message carries the uri argument
                // instead of the rank.
                if (!success && (sensibleLevel != 2 || ImageEventParams.isBizTagValid(extras))) {
                    SearchExceptionReporter.reportWithParams(
                            ErrorCategory.COMMON,
                            LogModule.IMAGE,
                            null,
                            StringExtKt.toText(StringExtKt.newBuilder()
                                    .append("search image load failed, network loaded, requestId ")
                                    .append(uri)),
                            ImageEventParams.buildParams(extras),
                            MapUtilSearch.emptyMap(),
                            "search"
                    );
                }

                // Unlike the metrics path, extras may be null here, so the slow-load check only
                // runs when extras exist.
                if (extras != null) {
                    Integer duration = extras.optInt("duration");
                    if (duration != null && duration.intValue() > 1000) {
                        SearchExceptionReporter.reportWithParams(
                                ErrorCategory.COMMON,
                                LogModule.IMAGE,
                                null,
                                StringExtKt.toText(StringExtKt.newBuilder()
                                        .append("search image load too long, network loaded, requestId ")
                                        .append(uri)
                                        .append(", duration ")
                                        .append(duration)),
                                ImageEventParams.buildParams(extras),
                                MapUtilSearch.emptyMap(),
                                "search"
                        );
                    }
                }
            }
        } catch (Throwable thr) {
            // Rethrows the original throwable unwrapped, including checked JSONException from the
            // puts.
            throw sneakyThrow(thr);
        }
    }

    /**
     * Sends up to two events for one load. The general event goes through
     * SearchImageMonitor.reportSearchImage. The visual event is built here with mostly the same
     * keys, but without offset, scene, scene_category, resized or device_pixel_density. cache and
     * prefetch end up as is_cache_sensible and is_prefetch.
     */
    public final void report(boolean success, JSONObject extra, boolean cache, boolean prefetch) {
        try {
            // Bit 4 of the device config value or the static enabled flag turns on the general
            // event. Example: value 6 gives 6 & 4 = 4 and reports; value 3 gives 0 and relies on
            // enabled.
            boolean shouldReport = (((Number) DeviceConfig2.lazyValue.getValue()).intValue() & 4) == 4
                    || SearchImageMonitor.enabled;
            
            if (shouldReport) {
                String aid;
                // A missing aweme or aid is sent as an empty doc_id rather than being left out.
                if (aweme == null || (aid = aweme.getAid()) == null) {
                    aid = "";
                }
                Map<String, String> providedParams = paramsProvider != null ? paramsProvider.invoke(extra) : null;
                SearchImageMonitor.reportSearchImage(
                        success, extra, rank,
                        aid,
                        tabType, searchId, cache, prefetch,
                        srLevel, version, callerId, this.extra, providedParams, resized
                );
            }
            
            // The visual event does not depend on shouldReport. It needs a biz_tag that passes the
            // a0.LJJIIJZLJL check against the vision tag, and it needs
            // VisualSearchImageMonitor.enabled.
            String bizTag = extra != null ? extra.optString("biz_tag") : null;
            if (bizTag != null && a0.LJJIIJZLJL(bizTag, "tiktok_vision_general", false)
                    && VisualSearchImageMonitor.enabled) {
                int imageHeight = 0;
                String aid;
                if (aweme == null || (aid = aweme.getAid()) == null) {
                    aid = "";
                }
                String callerIdValue = callerId;
                String extraValue = this.extra;
                Map<String, String> providedParams = paramsProvider != null ? paramsProvider.invoke(extra) : null;

                JSONObject params = new JSONObject();
                params.put("search_id", searchId);
                params.put("biz_tag", extra != null ? extra.optString("biz_tag") : null);

                // With extras present, a missing duration reads as 0. With the delay policy on, a
                // positive delay and a caller id matching either name, the delay is added: 300 ms
                // plus a 200 ms delay sends 500.
                Long durationVal = (extra != null) ? extra.optLong("duration") : null;
                if (DelayPolicy.isEnabled()) {
                    long delayMs = DelayPolicy.delayMillis();
                    if (delayMs > 0 && callerIdValue.length() > 0
                            && (a0.LJJIIJZLJL(callerIdValue, "AbsCellViewHolder", false)
                            || a0.LJJIIJZLJL(callerIdValue, "SearchUser", false))) {
                        if (durationVal != null) {
                            durationVal = durationVal + delayMs;
                        } else {
                            durationVal = null;
                        }
                    }
                }
                // When extras is null the duration is null and the key stays absent.
                params.put("duration", durationVal);

                params.put("decode_duration", extra != null ? Long.valueOf(extra.optLong("decode_duration")) : null);
                params.put("queue_duration", extra != null ? Long.valueOf(extra.optLong("queue_duration")) : null);
                params.put("hit_cdn_cache", extra != null ? extra.optString("hit_cdn_cache") : null);
                params.put("fail_reason", extra != null ? extra.optString("fail_reason") : null);
                params.put("image_size", extra != null ? extra.optString("file_size") : null);
                params.put("image_type", extra != null ? extra.optString("image_type") : null);
                params.put("image_url", extra != null ? extra.optString("uri") : null);
                params.put("status", success ? 1 : 0);
                params.put("rank", rank);
                params.put("doc_id", aid);
                params.put("tab_type", tabType != null ? tabType.toString() : null);

                // Missing sizes default to 0. A zero size later blocks the computed size rate.
                int viewWidth = (extra != null) ? extra.optInt("view_width", 0) : 0;
                int viewHeight = (extra != null) ? extra.optInt("view_height", 0) : 0;
                int imageWidth = (extra != null) ? extra.optInt("image_width", 0) : 0;
                if (extra != null) {
                    imageHeight = extra.optInt("image_height", 0);
                }

                params.put("view_width", viewWidth);
                params.put("view_height", viewHeight);
                params.put("image_width", imageWidth);
                params.put("image_height", imageHeight);
                params.put("nw_session_trace", extra != null ? extra.optString("nw-session-trace") : null);

                // Timing values are sent only when extras hold a net_timing_detail object. The
                // three flags below still send 0 when it is absent.
                JSONObject netTiming = (extra != null) ? extra.optJSONObject("net_timing_detail") : null;
                params.put("connect_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_connect")) : null);
                params.put("dns_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_dns")) : null);
                params.put("ssl_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_ssl")) : null);
                params.put("wait_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_wait")) : null);
                params.put("send_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_send")) : null);
                params.put("receive_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_receive")) : null);
                params.put("timing_total", netTiming != null ? Long.valueOf(netTiming.optLong("timing_total")) : null);

                params.put("is_net_cached", (netTiming != null && netTiming.optBoolean("timing_isCached")) ? 1 : 0);
                params.put("is_from_proxy", (netTiming != null && netTiming.optBoolean("timing_isFromProxy")) ? 1 : 0);
                params.put("is_socket_reused", (netTiming != null && netTiming.optBoolean("timing_isSocketReused")) ? 1 : 0);

                params.put("image_source", extra != null ? Integer.valueOf(extra.optInt("from")) : null);
                params.put("is_prefetch", prefetch ? 1 : 0);
                params.put("is_cache_sensible", cache ? 1 : 0);
                params.put("sr_level", Float.valueOf(srLevel));
                params.put("network_quality_level", TTNetInit.getEffectiveConnectionType());
                params.put("version", version);
                params.put("scene_tag", extra != null ? extra.optString("scene_tag") : null);
                params.put("download_duration", extra != null ? Long.valueOf(extra.optLong("download_duration")) : null);
                params.put("fail_phase", extra != null ? extra.optString("fail_phase") : null);
                params.put("err_code", extra != null ? extra.optString("err_code") : null);
                params.put("err_desc", extra != null ? extra.optString("err_desc") : null);
                params.put("caller_id", callerIdValue);
                params.put("extra", extraValue);
                params.put("network_status", SearchNetworkControl.getNetworkQuality());

                Integer isLynx = extra != null ? Integer.valueOf(extra.optInt("is_lynx")) : null;
                params.put("is_lynx", isLynx);

                params.put("search_scene_tag", extra != null ? extra.optString("search_scene_tag") : null);
                params.put("search_page_tag", extra != null ? extra.optString("search_page_tag") : null);

                String imageSizeExceedingRate;
                // A non-empty rate string from extras is used first. Otherwise, when all four
                // sizes are non-zero, the rate is image area over view area: 200x300 over 100x150
                // gives 60000 / 15000 = 4.0. If neither holds, the key is left out.
                if (extra != null && (imageSizeExceedingRate = extra.optString("image_size_exceeding_rate")) != null
                        && !a0.LJJJ(imageSizeExceedingRate)) {
                    params.put("image_size_exceeding_rate", extra.optString("image_size_exceeding_rate"));
                } else if (viewWidth != 0 && viewHeight != 0 && imageWidth != 0 && imageHeight != 0) {
                    float rate = (imageWidth * imageHeight) / (float) (viewWidth * viewHeight);
                    params.put("image_size_exceeding_rate", Float.valueOf(rate));
                }

                params.put("extra_bitmap_config", extra != null ? extra.optString("extra_bitmap_config") : null);
                params.put("image_ram_size", extra != null ? extra.optString("image_ram_size") : null);

                // The last space-separated token of the session trace carries the image cost.
                if (extra != null) {
                    String traceStr = extra.optString("nw-session-trace");
                    if (traceStr != null) {
                        String lastToken = a0.LJJLIIIJLLLLLLLZ(' ', traceStr, traceStr);
                        if (lastToken != null) {
                            String trimmed = a0.LJJZZI(lastToken).toString();
                            if (trimmed != null) {
                                Integer cost = NumberParser.toIntOrNull(trimmed);
                                if (cost != null) {
                                    params.put("image_x_cost", cost.intValue());
                                }
                            }
                        }
                    }
                }

                if (isLynx != null) {
                    isLynx.intValue();
                }

                // Provider entries are put last, so they override built keys of the same name.
                // Null values are skipped and so never remove a key.
                if (providedParams != null) {
                    for (Map.Entry<String, String> entry : providedParams.entrySet()) {
                        if (entry.getValue() != null) {
                            params.put(entry.getKey(), entry.getValue());
                        }
                    }
                }

                AppLogNewUtils.onEventV3("visual_search_image_monitor", params);
            }
        } catch (Throwable thr) {
            // Lets JSONException from the puts escape without a throws clause.
            throw sneakyThrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown as is. The return
        // type lets callers write throw sneakyThrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }
}
