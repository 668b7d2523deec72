/*
 * Builds a cell's view from the pluggable ICreationEoyService, returning a blank View on the same
 * context when the service or its view is missing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.api.creationeoy.ICreationEoyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CreationEoyViewFactory : (CellRequestParams) -> View {
    override fun invoke(params: CellRequestParams): View {
        val service = pluggableSpi(ICreationEoyService::class.java)
        val view = service?.let {
            service.createEoyView(params.context)
        }
        return if (view != null) view else View(params.context)
    }
}
