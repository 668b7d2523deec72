/*
 * Tracks and opens one anchor of the type returned by type() on a video page. selectAnchor takes
 * one matching anchor out of the caller's list and stores it in anchor, which every later step
 * reads. onResume, onPause and onPageEnd each add install-level and template parameters to the
 * builder before handing it to the base class, and onResume also stamps startTime so onPageEnd can
 * report a duration. openRoute ends the page for tracking, adds query parameters to the anchor's
 * schema and opens it through SmartRouter with the current video's identifiers.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import org.json.JSONObject

/**
 * Anchor for CapCut-type anchors, including CapCut template anchors.
 */
open class AnchorCapCutCard : AnchorBaseDelegate() {

    /**
     * Wall-clock milliseconds of the last onResume; 0 means no resume has happened yet, so
     * onPageEnd leaves duration out.
     */
    private var startTime = 0L

    /**
     * The install level is read once, when the config is built, so later events reuse that value;
     * show and click share one map, while page events get their own mutable map.
     */
    final override fun createTrackParams(): AnchorMobConfig {
        val context = AppContextHolder20.getContext()
        val installLevel = CcTemplateHelper.getInstallLevel(context)
        val installParams = mapOf("is_install_lv" to installLevel)
        val pageInstallParams = mutableMapOf(
            "is_install_lv" to CcTemplateHelper.getInstallLevel(AppContextHolder20.getContext())
        )
        return AnchorMobConfig(
            showParams = { installParams },
            clickParams = { installParams },
            pageParams = { pageInstallParams }
        )
    }

    final override fun onPageEnd(paramsBuilder: ParamsBuilder, isOpenLandingPage: Boolean, openByClick: Boolean) {
        addCommonParams(paramsBuilder)
        // Resuming at 1000 ms and ending at 4500 ms gives duration "3500"; without a prior resume
        // no duration is sent.
        if (startTime > 0) {
            paramsBuilder.putString(
                "duration",
                (System.currentTimeMillis() - startTime).toString()
            )
        }
        super.onPageEnd(paramsBuilder, isOpenLandingPage, openByClick)
    }

    final override fun onPause(paramsBuilder: ParamsBuilder) {
        addCommonParams(paramsBuilder)
        super.onPause(paramsBuilder)
    }

    final override fun onResume(paramsBuilder: ParamsBuilder) {
        addCommonParams(paramsBuilder)
        startTime = System.currentTimeMillis()
        super.onResume(paramsBuilder)
    }

    /**
     * Runs first in each lifecycle hook, so the base class always sees is_install_lv; template
     * parameters are added only when an anchor is set and it is a template.
     */
    fun addCommonParams(paramsBuilder: ParamsBuilder) {
        val context = AppContextHolder20.getContext()
        val installLevel = CcTemplateHelper.getInstallLevel(context)
        paramsBuilder.putString("is_install_lv", installLevel)
        anchor?.let { anchorData ->
            if (anchorData.isCCTemplate()) {
                // the current aweme is read before the template params are filled
                aweme
                CcTemplateMobHelper.fillCcTemplateParams(paramsBuilder, anchorData)
            }
        }
    }

    /**
     * Requires pageContext and its aweme to be non-null, because the !! operators throw
     * NullPointerException otherwise.
     */
    final override fun openRoute(v: View, eventMap: ParamsBuilder) {
        val activity = pageContext!!.activity
        // First call onPageEnd for tracking
        onPageEnd(eventMap, true, true)

        // Null when there is no anchor or it has no schema; in that case the route below opens
        // with an empty schema.
        val uri = anchor?.schema?.let { schema ->
            val builder = UriProtector.parse(schema).buildUpon()

            // Add thread_strategy=2 if enabled
            if (AsyncLayoutGate.isThreadStrategyEnabled()) {
                builder.appendQueryParameter("thread_strategy", "2")
            }

            // Add video_level if multiRate is 1
            val multiRate = AsyncLayoutGate.getSecondOpt()?.multiRate
            // Only a multiRate of exactly 1 adds video_level; null or any other value skips it.
            if (multiRate == 1) {
                val videoLevel = DevicePreloadStrategy.getPreloadTier()
                builder.appendQueryParameter("video_level", videoLevel.toString())
            }

            builder.toString()
        }
        anchor?.let { anchor ->
            var cleanSchema = uri?.let { schemaWithParams ->
                val musicParams = UriProtector.parse(schemaWithParams).buildUpon()
                    .appendQueryParameter("entrance_from", entranceFrom)

                // music_copyright is added only when the template info matches the policy;
                // entrance_from is always added first.
                aweme?.ccTemplateInfo?.let {
                    if (it.isMatchThePolicy) {
                        musicParams.appendQueryParameter("music_copyright", it.musicCopyrightStr)
                    }
                }
                musicParams.build().toString()
            } ?: ""

            // For templates, the server_common_log JSON gains tt_template_type and tt_template_id;
            // for example {"a":1} becomes {"a":1,"tt_template_type":…,"tt_template_id":…}. If the
            // log is missing, nothing changes, and a parse error is caught by runCatching, leaving
            // cleanSchema as built above.
            if (anchor.isCCTemplate) {
                val ccUri = UriProtector.parse(cleanSchema)
                runCatching {
                    val commonLog = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        ccUri,
                        "server_common_log"
                    )
                    commonLog?.run {
                        val jo = JSONObject(commonLog).put("tt_template_type", anchor.subType())
                            .put("tt_template_id", anchor.id)
                        val jsonStr = ccUri.replaceParam("server_common_log", jo.toJsonString())
                        cleanSchema = jsonStr.toString()
                    }
                }
            }
            val smartRoute = SmartRouter.buildRoute(activity, cleanSchema).apply {
                withParam("anchor_event_map", fillEventMap(eventMap) as HashMap<String, String>)
                withParam(SandboxHelper.getSandboxService().appendDataFlowId(Bundle(), "402673664"))
                withParam("author_id", pageContext!!.aweme?.authorUid ?: "")
                withParam("group_id", pageContext!!.aweme!!.aid ?: "")
                withParam("anchor_id", anchor.id)
                withParam("enter_from", entranceFrom)
                withParam("from_group_id", pageContext!!.aweme!!.aid ?: "")
                withParam("previous_page", entranceFrom)
                withParam("detail_aweme_from", entranceFrom)
                anchor?.let {
                    // Only the CAPCUT and VIA_MAKER types carry jump_capcut_params, a JSON object
                    // string built from every entry in CapCutParamsHolder.
                    if (it.type in listOf(AnchorType.CAPCUT.TYPE, AnchorType.VIA_MAKER.TYPE)) {
                        val params = JsonObject()
                        CapCutParamsHolder.getParams().entries.forEach { entry -> params.addProperty(entry.key, entry.value) }
                        withParam("jump_capcut_params", JsonElementUtils.toJsonString(params))
                    }
                }

                withParam("anchor_subtype", anchor?.subType() ?: "")
                // elapsedRealtime counts from boot and is not moved by wall-clock changes, unlike
                // startTime.
                withParam("anchor_click_time", SystemClock.elapsedRealtime())
            }
            smartRoute.open()
        }
    }

    /**
     * Filters anchors with the same type(); with none, returns NOT_FOUND and leaves anchor
     * untouched.
     */
    final override fun selectAnchor(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        val capCutAnchors = ArrayList<AnchorCommonStruct>()
        anchors.forEach { 
            if (it.getType() == type()) {
                capCutAnchors.add(it)
            }
        }
        
        if (capCutAnchors.size == 0) {
            return AnchorResult.NOT_FOUND
        }
        
        // If pickOne's result is not an AnchorCommonStruct, capCut is null, anchor is cleared and
        // DONE is still returned.
        val capCut = ListUtils17.pickOne(capCutAnchors) as? AnchorCommonStruct
        capCut?.let {
            onAnchorSelected(it)
            // Removes the chosen anchor from the caller's mutable list, so the list is one shorter
            // on return.
            anchors.remove(capCut)
        }
        anchor = capCut
        return AnchorResult.DONE
    }

    override fun type(): Int = AnchorType.CAPCUT.TYPE

    /**
     * Returns a fresh instance, so anchor and startTime are not carried over.
     */
    override fun cloneItem(): AnchorItem = AnchorCapCutCard()
}
