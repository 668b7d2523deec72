/*
 * Load event that carries page data, a response of any type and a boolean flag. BaseLoadEvent
 * holds the request that produced them.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

/**
 * Load event carrying page data, a response and a flag.
 */
public final class ResponseFlagEvent extends BaseLoadEvent {
    public final MixPageData pageData;
    public final Response<?> response;
    public final boolean flag;

    public ResponseFlagEvent(MixPageData pageData, Response<?> response, MixMallRequest loadParams, boolean flag) {
        super(loadParams);
        this.pageData = pageData;
        this.response = response;
        this.flag = flag;
    }
}
