/*
 * Records PDP page timing in per-track-id PdpPerfSession objects from PerfTrackerRegistry, and
 * sends one page-render event when the page finishes. Each marking method looks up the session by
 * the entry param's track id and does nothing when the param, id or session is missing.
 * markOnlineDataReady ends the session through finishPageRender when the online data is invalid,
 * and otherwise marks the online render start.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

/**
 * PDP 性能 Tracker 管理器。
 */
public final class PdpPerfTracker {

    /**
     * 数据存在且没有拦截页信息时视为有效。
     */
    public static final boolean isDataValid(ProductPackStruct data) {
        return data != null && data.blockPageInfo == null;
    }

    public static final void finishPageRender(IPdpStarter.PdpEnterParam enterParam, boolean closed) {
        if (enterParam != null) {
            String trackId = enterParam.getTrackId();
            if (trackId != null) {
                PdpPerfSession session = PerfTrackerRegistry.get(trackId);
                if (session != null) {
                    // The close time is recorded before buildParams runs, so a closed page's
                    // report can include it.
                    if (closed) {
                        session.putCurrentTime("t_close_pdp", true);
                    }
                    // 每个会话只上报一次
                    if (!session.reported.getAndSet(true)) {
                        // Reached only by the first caller, since getAndSet flips the flag
                        // atomically; later calls still record a close time but send nothing.
                        PerfEventReporter.report("rd_tiktokec_pdp_perf_page_render", session.buildParams());
                    }
                }
            }
        }
    }

    public static final void markErrorCode(IPdpStarter.PdpEnterParam enterParam, int errorCode) {
        if (enterParam != null) {
            String trackId = enterParam.getTrackId();
            if (trackId != null) {
                PdpPerfSession session = PerfTrackerRegistry.get(trackId);
                if (session != null) {
                    // Three specific codes map to their own error types and return early; any
                    // other code, including zero, is recorded as OTHER_ERROR.
                    if (errorCode == 23002002) {
                        session.markError(PdpErrorType.NOT_EXIT);
                        return;
                    }
                    if (errorCode == 23002102) {
                        session.markError(PdpErrorType.REGION_ERROR);
                        return;
                    }
                    if (errorCode == 23004009) {
                        session.markError(PdpErrorType.UNDER_AGE_GATE);
                        return;
                    }
                    session.markError(PdpErrorType.OTHER_ERROR);
                }
            }
        }
    }

    public static final void markOnlineDataEnd(IPdpStarter.PdpEnterParam enterParam, ProductPackStruct data) {
        if (enterParam == null) {
            return;
        }
        // Invalid data, meaning null or carrying block page info, records no online-data end time.
        if (!isDataValid(data)) {
            return;
        }
        String trackId = enterParam.getTrackId();
        if (trackId != null) {
            PdpPerfSession session = PerfTrackerRegistry.get(trackId);
            if (session != null) {
                session.putCurrentTime("t_handle_online_data_end", false);
            }
        }
    }

    public static final void markCacheRenderStart(IPdpStarter.PdpEnterParam enterParam, PageStatus pageStatus, ProductPackStruct data) {
        if (enterParam != null) {
            String trackId = enterParam.getTrackId();
            if (trackId != null) {
                PdpPerfSession session = PerfTrackerRegistry.get(trackId);
                if (session != null) {
                    // The page status is stored before the validity check, so it is kept even for
                    // invalid cached data; pageStatus must be non-null.
                    session.putValue(pageStatus.getValue(), "before_online_page_status", false);
                    if (isDataValid(data)) {
                        session.putCurrentTime("t_cache_render_start", false);
                    }
                }
            }
        }
    }

    public static final void markOnlineDataReady(IPdpStarter.PdpEnterParam enterParam, ProductPackStruct data, DataReadyStage stage) {
        if (enterParam != null) {
            String trackId = enterParam.getTrackId();
            if (trackId != null) {
                PdpPerfSession session = PerfTrackerRegistry.get(trackId);
                if (session != null) {
                    // The ready stage is always recorded, and stage must be non-null.
                    session.putValue(stage.getValue(), "online_data_ready_stage", false);
                    // Valid data marks success and blocked data marks BLOCK; null data marks
                    // neither.
                    if (isDataValid(data)) {
                        session.putValue(Boolean.TRUE, "after_online_render_success", false);
                    } else if (data != null && data.blockPageInfo != null) {
                        session.markError(PdpErrorType.BLOCK);
                    }
                    // Any invalid data, null or blocked, finishes the page render at once without
                    // a close time, and no online render start is recorded.
                    if (!isDataValid(data)) {
                        finishPageRender(enterParam, false);
                        return;
                    }
                    session.putCurrentTime("t_online_render_start", false);
                }
            }
        }
    }

    /**
     * 打点阶段上报。
     */
    public static final void markTrackFlag(IPdpStarter.PdpEnterParam enterParam, String flagName, boolean forceKeep) {
        if (enterParam != null) {
            String trackId = enterParam.getTrackId();
            if (trackId != null) {
                PdpPerfSession session = PerfTrackerRegistry.get(trackId);
                if (session != null) {
                    // flagName becomes the timestamp key, and forceKeep is passed through
                    // unchanged.
                    session.putCurrentTime(flagName, forceKeep);
                }
            }
        }
    }
}
