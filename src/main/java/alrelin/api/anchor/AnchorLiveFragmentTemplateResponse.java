/*
 * Response listing LiveFragmentTemplate entries under data.live_fragment_templates; the list
 * starts empty rather than null.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveFragmentTemplateResponse {

    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("live_fragment_templates")
        public List<LiveFragmentTemplate> liveFragmentTemplates = new ArrayList<>();
    }
}
