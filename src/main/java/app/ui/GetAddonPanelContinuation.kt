/*
 * Calls the layout endpoint directly through AddOnApi's shared service, so, unlike
 * AddOnApi.getAddonPanel, it has no timeout and exceptions reach the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelResponse

private class GetAddonPanelContinuation(
  private val request: GetAddonPanelLayoutRequest
) {
  suspend fun invoke(): GetAddonPanelResponse? =
    AddOnApi.service.create(AddonPanelRepositories::class.java).getAddonPanel(request)
}
