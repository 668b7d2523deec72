/*
 * Creates the percent organization list API against ApiBaseUrlHolder.baseUrl on every call, then
 * requests the given page and keyword with a fixed page size of 11.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.donation.api.PercentOrganizationListApi;

public final class PercentOrganizationListFetcher {
    public static final int DEFAULT_PAGE = 0;

    public static Observable4 getOrganizationList2(PercentOrganizationParams percentOrganizationParams) {
        // Calling getClass on INSTANCE throws if it is null, before any network object is created.
        PercentOrganizationListApi.INSTANCE.getClass();
        return ServiceLocator30.getInstance().getNetworkService().retrofitCreate(ApiBaseUrlHolder.baseUrl, PercentOrganizationListApi.class).getOrganizationList(percentOrganizationParams.page, 11, percentOrganizationParams.keyword);
    }
}
