/*
 * Load event that carries a tab, a response and the page data. BaseLoadEvent holds the request
 * that produced them.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

/**
 * Event containing a data response.
 */
public final class DataResponseEvent extends BaseLoadEvent {
    public final MixMallTab tab;
    public final Response<n> response;
    public final MixPageData pageData;

    public DataResponseEvent(MixMallTab tab, Response<n> response, MixPageData pageData, MixMallRequest loadParams) {
        super(loadParams);
        this.tab = tab;
        this.response = response;
        this.pageData = pageData;
    }
}
