/*
 * Tracks request state and exposure reporting for the creator-video module of the SeaPdpViewModel
 * it is built with. Request outcomes are logged as a flat event map through EventLogger. Each
 * card's first exposure launches a report coroutine in the view model's scope. The volatile fields
 * hold paging and load state visible across threads, and loadState starts as AsyncUninitialized.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CreatorVideoModuleController {
    public volatile String cursor;
    public String errorMessage;
    public volatile String nextPage;
    public volatile String requestId;
    public volatile Map<String, ? extends Object> requestParams;
    public final SeaPdpViewModel viewModel;
    public volatile LoadState3<SeaPdpCreatorVideoModuleDTO> loadState;
    public Job job;
    public List<String> tags;
    public volatile String token;
    /**
     * Cards already reported, so each card triggers at most one exposure report per controller;
     * membership uses the card's equals and hashCode.
     */
    public final Set<CreatorVideoCard> shownCards = new LinkedHashSet<>();
    public final Set<String> shownIds = new LinkedHashSet<>();
    public final Set<ExposureItem> listeners = new LinkedHashSet<>();

    public CreatorVideoModuleController(SeaPdpViewModel viewModel) {
        this.viewModel = viewModel;
        this.loadState = AsyncUninitialized.INSTANCE;
    }

    public static void reportRequestResult(long duration, Integer errorCode, String errorMessage, LoadState3<SeaPdpCreatorVideoModuleDTO> loadState, String moduleType, String traceId) {
        // LinkedHashMap keeps the keys in insertion order for the logged event.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("api_path", "/api/v1/shop/pdp_creator_video/recommend_card");
        params.put("scene", "pdp_creator_video_module");
        params.put("duration", duration);
        // Logs 1 when errorCode is null or 0, and 0 otherwise: errorCode 5 logs 0.
        params.put("is_success", errorCode != null && errorCode.intValue() != 0 ? 0 : 1);

        if (errorCode != null) {
            params.put("error_code", errorCode);
        }

        if (errorMessage != null) {
            params.put("error_msg", errorMessage);
        }

        // video_cnt is added only when the load state holds a module whose video list is non-null;
        // an empty list logs 0.
        if (loadState != null) {
            SeaPdpCreatorVideoModuleDTO dto = loadState.getValue();
            if (dto != null) {
                List<SeaPdpCreatorVideoCardDTO> videos = dto.videos;
                if (videos != null) {
                    params.put("video_cnt", videos.size());
                }
            }
        }

        // The moduleType argument is logged under source_page_type, and traceId under log_id.
        if (moduleType != null) {
            params.put("source_page_type", moduleType);
        }

        if (traceId != null) {
            params.put("log_id", traceId);
        }

        EventLogger.track("tiktokec_rd_creator_video_request_result", params);
    }

    public final void reportExposure(CreatorVideoCard card, Integer itemType) {
        // The card is added before the launch, so a repeat call for the same card returns at once
        // even while the first report is still running.
        if (!shownCards.contains(card)) {
            shownCards.add(card);
            SeaPdpViewModel vm = this.viewModel;
            IPdpStarter.PdpEnterParam param = vm.enterParam;

            Object sourcePageType = null;
            if (param != null) {
                java.util.Map<String, Object> trackParams = param.getTrackParams();
                if (trackParams != null) {
                    sourcePageType = trackParams.get("source_page_type");
                }
            }

            // A non-String value, or a missing enter param or track map, leaves the source page
            // type null.
            if (!(sourcePageType instanceof String)) {
                sourcePageType = null;
            }

            SeaPdpViewModel vm2 = this.viewModel;
            CoroutineLauncher6.launch(
                ViewModelKt.getViewModelScope(vm2),
                null,
                null,
                new ReportCreatorVideoTraceContinuation(card, (String) sourcePageType, itemType, null),
                3
            );
        }
    }
}
