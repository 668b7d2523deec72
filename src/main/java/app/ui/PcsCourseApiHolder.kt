/*
 * Shares one holder instance and factory-built primary and fallback course API clients, which
 * callers read through value.
 */
package app.ui

import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi

class PcsCourseApiHolder {
    companion object {

        val instance = PcsCourseApiHolder()

        val api = LazyFactory2.create { IPcsCourseApi.api() }
        val apiFallback = LazyFactory2.create { IPcsCourseApi.fallbackApi() }
    }
}
