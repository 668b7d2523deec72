/*
 * Issues an organization list call through OrganizationSearchApi, passing the page, page size,
 * keyword and partner exactly as they are set in the params.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.donation.api.OrganizationSearchApi;

public final class OrganizationListFetcher {
    public static ApiCall2 getOrganizationList(OrganizationListParams organizationListParams) {
        return OrganizationSearchApi.api.getOrganizationList(organizationListParams.page, organizationListParams.pageSize, organizationListParams.keyword, organizationListParams.partner);
    }
}
