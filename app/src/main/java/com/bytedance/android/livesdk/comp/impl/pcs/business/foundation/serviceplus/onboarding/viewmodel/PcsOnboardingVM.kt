package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.PcsSmbRepository
import webcast.api.sub.SMBOptInQualificationResponse

/**
 * The subscription onboarding page's view model, as the build's callers use it: the repository
 * that it asks, the page's parameters (the entrance that showed it), and the qualification that
 * the last request answered.
 */
class PcsOnboardingVM(val repo: PcsSmbRepository) : ViewModel() {
    private val pageParams = PageParams()

    /** The qualification that the last request answered, or null before one has. */
    var responseData: SMBOptInQualificationResponse.ResponseData? = null

    fun getPageParams(): PageParams = pageParams

    /** Asks the repository whether the account qualifies; a failure goes to onError. */
    suspend fun fetchQualification(showEntrance: String, onError: (Throwable) -> Unit) {
        try {
            responseData = repo.getSmbOptInQualification().data
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** The page's parameters: the entrance that showed it. */
    class PageParams(private var showEntrance: String = "") {
        fun getShowEntrance(): String = showEntrance
    }
}
