/*
 * Wraps one layout request; invoking it runs AddOnApi.getAddonPanel, with its 5-second timeout and
 * null on any failure.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelResponse

private class FetchAddOnPanelContinuation(
  private val request: GetAddonPanelLayoutRequest,
) {
  suspend operator fun invoke(): GetAddonPanelResponse? = AddOnApi.getAddonPanel(request)
}
