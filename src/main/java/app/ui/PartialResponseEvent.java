package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

/**
 * Load event carrying page data, a page response and a flag.
 */
public final class PartialResponseEvent extends BaseLoadEvent {
    public final MixPageData pageData;
    public final Response<?> response;
    public final boolean flag;

    /**
     * Takes a MixMallPageResponse but stores it as a plain Response, so readers see only the
     * general type.
     */
    public PartialResponseEvent(MixPageData pageData, MixMallPageResponse response, MixMallRequest loadParams, boolean flag) {
        super(loadParams);
        this.pageData = pageData;
        this.response = response;
        this.flag = flag;
    }
}
