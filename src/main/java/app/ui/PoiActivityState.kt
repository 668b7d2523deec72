/*
 * View state holding POI banner info from PoiActivityApi, which is null until banners are set.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi

data class PoiActivityState(val banners: List<PoiActivityApi.PoiBannerInfo>? = null) : ViewState {
}
