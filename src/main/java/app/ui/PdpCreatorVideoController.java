/*
 * Keeps the request paging fields and load state of the creator-video module for a PdpViewModel,
 * and logs request results through EventLogger. loadState starts as AsyncUninitialized, and the
 * volatile fields are visible across threads without locking.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PdpCreatorVideoController {
    public volatile String cursor;
    public String errorMessage;
    public volatile String nextPage;
    public volatile String requestId;
    public volatile Map<String, ? extends Object> requestParams;
    public final PdpViewModel viewModel;
    public volatile LoadState3<SeaPdpCreatorVideoModuleDTO> loadState;
    public Job job;
    public List<String> tags;
    public volatile String token;
    public final Set<String> shownIds = new LinkedHashSet<>();
    public final Set<ExposureItem> listeners = new LinkedHashSet<>();

    public PdpCreatorVideoController(PdpViewModel viewModel) {
        this.viewModel = viewModel;
        this.loadState = AsyncUninitialized.INSTANCE;
    }

    public static void reportRequestResult(Integer errorCode, long duration, String errorMessage) {
        // Unlike the SeaPdpViewModel variant, this logs is_success as a boolean and adds no video
        // count, page type or log id.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("api_path", "/api/v1/shop/pdp_creator_video/recommend_card");
        params.put("scene", "pdp_creator_video_module");
        params.put("duration", duration);
        // The null check comes first, so errorCode is unboxed only when non-null: null or 0 logs
        // true, and 3 logs false.
        params.put("is_success", errorCode == null || errorCode == 0);

        if (errorCode != null) {
            params.put("error_code", errorCode);
        }

        if (errorMessage != null) {
            params.put("error_msg", errorMessage);
        }

        EventLogger.track("tiktokec_rd_creator_video_request_result", params);
    }
}
