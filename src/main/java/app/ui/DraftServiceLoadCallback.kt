/*
 * Opens the draft screen once an async service finishes loading, then tells the spec-act service
 * that the screen opened, with kind choosing the route in onLoad. Kind 0 gets both services from
 * ServiceManager and passes the draft id from state with owner as the Bundle. Kind 1 gets them
 * through pluggableSpi and passes the presenter's draft box with state as the Bundle. Other kinds
 * use the base callback.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.specact.api.ISpecActService

/**
 * The roles of owner and state swap between kinds 0 and 1, so each must have the type that its
 * kind casts it to.
 */
class DraftServiceLoadCallback(
    private val owner: Any,
    private val state: Any,
    private val kind: Int
) : SimpleServiceLoadCallback() {

    private fun openDraftWithPresenter(service: AsyncAVService?, time: Long) {
        val externalService = pluggableSpi(IExternalService::class.java)
        val draftService = externalService?.draftService()
        draftService?.openDraftActivity(
            (owner as DraftBoxPresenter).draftBox,
            state as Bundle
        )
        val specService = pluggableSpi(ISpecActService::class.java)
        specService?.onDraftActivityOpened()
    }

    private fun openDraftFromService(service: AsyncAVService?, time: Long) {
        val externalService = ServiceManager.get().getService(IExternalService::class.java)
        externalService.draftService().openDraftActivity(
            (state as DraftContext2).draftId,
            owner as Bundle
        )
        val specService = ServiceManager.get().getService(ISpecActService::class.java)
        specService.onDraftActivityOpened()
    }

    override fun onLoad(service: AsyncAVService?, time: Long) {
        when (kind) {
            0 -> openDraftFromService(service, time)
            1 -> openDraftWithPresenter(service, time)
            else -> super.onLoad(service, time)
        }
    }
}
