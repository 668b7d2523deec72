/*
 * Click handler for a place-detail header text view that gathers session, tracking and video
 * context and hands all of it to PoiDetailHelper.handleHeaderClick. Session info comes from an
 * IPoiSlashContextAbility looked up from the text view's context, and both the session JSON and
 * the session id are taken from it. Log params come from a PoiLogReporter service on the header
 * assem, and the group id, aweme type and sheet mode come from the assem's hierarchy data.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

class PoiDetailClickListener(
    val textView: TuxTextView,
    val poiId: String?,
    val isCollected: Boolean,
    val poiDetailResponse: PoiListApi.PoiDetailResponse?,
    val poiName: String?,
    val poiAddress: String?,
    val poiType: String?,
    val poiSource: String?,
    val pageType: String?,
    val enterFrom: String?,
    val headerAssem: PoiDetailContentHeaderBaseAssemV3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val abilityOpt = AbilityRegistry.getAbility(
            AbilityContexts.fromView(textView, null),
            IPoiSlashContextAbility::class.java,
            null
        )
        val sessionInfo = abilityOpt?.getCurrentSessionInfo()
        // When the ability or its session is missing, or serialization yields null, an empty
        // string is passed instead of null.
        val sessionJson = if (abilityOpt != null && sessionInfo != null) {
            JsonUtils.toJson(sessionInfo) ?: ""
        } else ""

        // The jump token is built for the clicked view's page, and missing hierarchy data counts
        // as not being in sheet mode.
        PoiDetailHelper.handleHeaderClick(
            textView.context,
            view,
            poiId,
            isCollected,
            poiDetailResponse,
            poiName,
            poiAddress,
            poiType,
            poiSource,
            pageType,
            enterFrom,
            BtmTokenHelper.getJumpSourceToken("c74061.d2545", PageFinder.via(view), null),
            (AssemServices.getService(headerAssem, PoiLogReporter::class, null) as PoiLogReporter?)?.getPoiDetailParams(),
            headerAssem.getHierarchyData()?.videoData?.anchorData?.groupId,
            headerAssem.getHierarchyData()?.videoData?.anchorData?.extraParam?.get("aweme_type"),
            headerAssem.getHierarchyData()?.videoData?.inSheetMode == true,
            sessionJson,
            poiSessionId = abilityOpt?.getCurrentSessionInfo()?.poiSessionId
        )
    }
}
