/*
 * Reads ad component data from the raw ad's anoleModel: it checks whether any component carries a
 * slot ID, or it finds the IAB loading-format component, converts its data to a model by a Gson
 * round trip, then parses that model's nested landing-page JSON string.
 */
@file:JvmName("LoadingFormatHelper")

package app.ui

import com.ss.android.ugc.aweme.commercialize.model.IABLoadingFormatModel
import com.ss.android.ugc.aweme.commercialize.model.LandingPageDataModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * ArrayList.add returns true, so the filter just collects every slotID, nulls included; with no
 * anoleModel the list stays empty and the result is false.
 */
fun AwemeRawAd.hasSlotId(slotId: String?): Boolean {
    val slotIds: MutableList<String?> = arrayListOf()
    // 遍历时收集所有组件的 slotID
    anoleModel
        ?.components
        ?.values
        ?.filter { slotIds.add(it.slotID) }
    return slotIds.contains(slotId)
}

/** 从广告的 anoleModel 中解析 IAB 加载样式数据。 */
fun AwemeRawAd?.getLoadingFormatData2(): IABLoadingFormatModel? {
    val iabLoadingFormatComponent = this
        ?.anoleModel
        ?.components
        ?.values
        ?.filter { it.slotID == "tt_iab_loading_format" }
        ?.firstOrNull()
        ?: return null
    val loadingFormatData = iabLoadingFormatComponent.data
    var iABLoadingFormatModel: IABLoadingFormatModel? = null
    runCatching {
        val gson = GsonUtils.getGsonProvider().gson
        val format = gson?.fromJson(gson.toJson(loadingFormatData), IABLoadingFormatModel::class.java)
        // Set before the landing-page parse, so if that parse throws, the model is still returned,
        // only without landingPageData.
        iABLoadingFormatModel = format
        if (format != null) {
            format.landingPageData = GsonUtils.getGsonProvider().gson
                ?.fromJson(iABLoadingFormatModel?.landingPageDataString, LandingPageDataModel::class.java)
        }
        iABLoadingFormatModel
    }.onFailure {
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("getLoadingFormatData() parse failed ,reason = ").append(it.message)
        )
    }
    return iABLoadingFormatModel
}
