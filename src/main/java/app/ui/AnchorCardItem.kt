/*
 * Runs an MV template anchor: it fills analytics parameters, logs show and click events, and on
 * click opens either a CapCut template through a pluggable service or the MV template page. Every
 * tracking path funnels through addBaseParams, which writes log_pb, author, group, entry source,
 * anchor and CapCut fields into the caller's EventParams3 in place. openMvPage is the shared
 * opening path for handleClick and prepareParams. It can stop early for a promotion layer or a
 * failed publish check. Otherwise it parses the anchor's extra JSON, opens the template and
 * reports a record event with the same params object.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.mvtemplate.impl.MovieReuseServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.detail.IMovieReuseService
import com.ss.android.ugc.tiktok.lite.R

/**
 * MV 锚点卡片策略 - 处理 MV 类型锚点的点击和埋点
 */
class AnchorCardItem(
    val pageContext: MusicPageContext,
    val anchor: AnchorCommonStruct
) : TemplateAnchorStrategy3 {

    // --- 基类方法 ---

    override fun applyBaseParams(params: EventParams3) {
        // Mutates params in place; the returned object is not used here.
        addBaseParams(params)
    }

    override fun trackShow(params: EventParams3) {
        // Base params are written before logging, so the show event carries the author, group,
        // anchor and is_capcut fields.
        addBaseParams(params)
        EventLogger13.trackEventAll("anchor_entrance_show", params.params)
    }

    override fun trackClick(params: EventParams3) {
        // The click event gets the same base fields as the show event, written into the caller's
        // params before logging.
        addBaseParams(params)
        EventLogger13.trackEventAll("anchor_entrance_click", params.params)
    }

    override fun handleClick(params: EventParams3): Boolean {
        // An empty anchor id returns false without opening anything or touching params.
        if (anchor.id.length == 0) return false

        // 剪映模板：走独立分支
        if (TemplateCollectionScenes.isInCollectionScene("capcut") &&
            (anchor.type == AnchorType2.CAPCUT.TYPE || AnchorTypeUtils.getSubType(anchor) == AnchorSubType.CAPCUT)
        ) {
            // Reached only when the capcut collection scene is active and the anchor is CapCut by
            // type or by subtype; the NLE library is loaded before the template service is asked
            // to open anything.
            ServiceManager.get().getService<IExternalService>(IExternalService::class.java)
                .infoService().loadNLELib()
            // If no ITemplateAnchorStrategyService is plugged in, the safe call skips opening, yet
            // the method still returns true below.
            pluggableSpi<ITemplateAnchorStrategyService>(ITemplateAnchorStrategyService::class.java)
                ?.openTemplateAnchor(
                    pageContext.activity,
                    anchor,
                    pageContext.aweme,
                    pageContext.sessionId,
                    pageContext.musicUrl,
                    pageContext.musicId,
                    params.getString("main_anchor_type"),
                    null
                )
        } else {
            openMvPage(params)
        }

        // Anchor fields and aweme_type are added only after either branch has run.
        AnchorTemplateHelper.addAnchorParams(params, anchor)
        // putInt takes the value first and the key second.
        params.putInt(pageContext.aweme.awemeType, "aweme_type")
        return true
    }

    override fun prepareParams(params: EventParams3): Boolean {
        // Unlike handleClick, this writes the anchor params and aweme_type before opening, never
        // takes the CapCut branch and always goes through openMvPage.
        if (StringParser.isNotEmpty(anchor.id)) {
            AnchorTemplateHelper.addAnchorParams(params, anchor)
            params.putInt(pageContext.aweme.awemeType, "aweme_type")
            openMvPage(params)
            return true
        }
        return false
    }

    override fun applyExtraParams(params: EventParams3) {
        addBaseParams(params)
    }

    /**
     * This strategy produces no AnchorResult.
     */
    override fun getResult(): AnchorResult? = null

    // --- 业务方法 ---

    /**
     * 打开 MV 模板页面
     * 推广浮层判断 → 发布状态检查 → 解析 extra → NLE 服务 → 跳转 → 上报
     */
    fun openMvPage(params: EventParams3) {
        // A null id ends the method before any check, log or report.
        val anchorId = anchor.id ?: return

        // DOU+ 推广浮层
        if (AdUtils2.isDouPromoteLayer(pageContext.aweme)) {
            // 埋点 + 提示
            val layerParams = EventParams3()
            // For a DOU+ promotion layer, a separate params object logs the layer show. A toast
            // appears only while the activity is not finishing. The method then returns before the
            // publish check, the template opening and the record report.
            layerParams.putSanitized("enter_from", pageContext.sessionId)
            layerParams.putSanitized("group_id", pageContext.aweme.aid)
            layerParams.putSanitized("author_id", getAuthorUid(pageContext.aweme))
            EventLogger13.trackEventAll("dou_promote_layer_show", layerParams.params)
            if (!pageContext.activity.isFinishing) {
                val toast = ToastBuilder6(pageContext.activity)
                toast.setText(R.string.c58)
                toast.show()
            }
            return
        }

        // 发布状态检查
        if (!ServiceManager.get().getService<IExternalService>(IExternalService::class.java)
            .publishService().checkIsAlreadyPublished(pageContext.activity)
        ) {
            // A failed publish check ends the method silently: no template opens and no record
            // event is reported.
            return
        }

        // The CapCut subtype here only switches page names, content type and is_capcut in the
        // report; it does not route to the CapCut template service.
        val isCapcut = AnchorTypeUtils.getSubType(anchor) == AnchorSubType.CAPCUT
        val sourceId = try {
            // source_id is read from the anchor extra; a null parse result or any exception gives
            // -1.
            CastIntegerProtector.parseInt(anchor.getDataFromExtra("source_id", "")) ?: -1
        } catch (e: Exception) {
            -1
        }

        val extraData = AnchorTemplateHelper.buildShootExtraData(pageContext.aweme, pageContext.activity)

        // 解析 extra 中的音乐信息
        val flag = try {
            // Gson's get returns null for a missing key. So a missing music_id, music_url or
            // music_post_unavailable, or an extra that is not a JSON object, throws and is caught.
            // The flag then carries nulls and false, and the stack trace is logged.
            val extraJson = JsonParser.parseString(anchor.extra).asJsonObject
            val musicId = extraJson.get("music_id").asString
            val musicUrl = extraJson.get("music_url").asString
            val postUnavailable = extraJson.get("music_post_unavailable").asBoolean
            TitledFlag(musicId, musicUrl, postUnavailable)
        } catch (e: Exception) {
            ToolsLog.error(LogTags6.TAG, "parserMusicData from anchor.extra failed: ${Log.getStackTraceString(e)}")
            TitledFlag(null, null, false)
        }

        // NLE 服务
        ServiceManager.get().getService<IExternalService>(IExternalService::class.java)
            .infoService().loadNLELib()

        val movieReuseService: IMovieReuseService = MovieReuseServiceImpl.getInstance()
        val templateType = AnchorTemplateMapper.resolveTemplateType(anchor)
        // meta is null when no template type resolves for the anchor.
        val meta = templateType?.value
        val trackInfo = TemplateFeatureGate.isEnabled()
        // Cases are tried in order: the feature gate wins, then a non-empty followup square
        // position in extraData, then CapCut. For example, with the gate off, no followup position
        // and a CapCut anchor, the result is "jianying_mv_page".
        val sourceAnchor: String = when {
            trackInfo -> "tt_template_anchor"
            extraData?.followupSquareActionPosition?.let { StringParser.isNotEmpty(it) } == true -> "followup_square"
            isCapcut -> "jianying_mv_page"
            else -> "mv_page"
        }
        val shootWay = if (isCapcut) "jianying_mv_page" else "mv_page"
        // The caller's main_anchor_type value is passed on as logExtra.
        val logExtra = params.getString("main_anchor_type")
        anchor.subType()

        // Arguments are positional; the last one is the anchor extra's type selection, cast to
        // String?.
        movieReuseService.openMvTemplate(
            pageContext.activity, null, anchorId, flag, meta,
            sourceAnchor, shootWay, sourceId, false, logExtra,
            pageContext.musicUrl, pageContext.musicId, extraData,
            TemplateAnchorTypeSelector.resolve(anchor.extra) as String?
        )

        // 上报
        val enterMethod = if (StringParser.isNotEmpty(pageContext.musicId)) pageContext.musicId
            else if (isCapcut) "click_jianying_mv_publish" else "click_mv_publish"

        val recordService = ServiceManager.get().getService<IRecordMobService>(IRecordMobService::class.java)
        params.putSanitized("shoot_way", if (isCapcut) "jianying_mv_page" else "mv_page")
        params.putSanitized("enter_from", if (isCapcut) "jianying_mv_page" else "mv_page")
        // enter_method is the page music id when that is non-empty, else click_jianying_mv_publish
        // or click_mv_publish, chosen by the CapCut subtype.
        params.putSanitized("enter_method", enterMethod)
        params.putSanitized("content_type", if (isCapcut) "jianying_mv" else "mv")
        params.putInt(if (isCapcut) 1 else 0, "is_capcut")
        params.putSanitized("mv_id", anchorId)
        // This log_pb comes from a fresh LogPbBean and replaces any log_pb already in params, such
        // as the one addBaseParams writes with the request id.
        params.putSanitized("log_pb", ServiceHolder2.toJson(LogPbBean()))
        params.putSanitized("group_id", pageContext.aweme.aid)
        params.putSanitized("content_source", "upload")
        // The aweme's AIGC label type is reported as from_aigc_theme_status.
        params.putInt(pageContext.aweme.aigcInfo.aigcLabelType, "from_aigc_theme_status")
        AnchorTemplateHelper.addAnchorParams(params, anchor)
        val groupId = pageContext.aweme.aid
        params.putSanitized("from_group_id", groupId)
        // Shoot and template info are appended last, just before the record event is reported with
        // the whole accumulated params map.
        AnchorTemplateHelper.addShootParams(params, pageContext.aweme, pageContext.activity)
        AnchorTemplateParams.addTemplateInfo(params, anchor)

        recordService.reportEvent(params.params)
    }

    /**
     * 添加公共参数
     */
    fun addBaseParams(params: EventParams3): EventParams3 {
        // Writes common tracking fields into params in place and returns the same object; every
        // tracking hook and callback of this class calls it.
        val aweme = pageContext.aweme
        // A null request_id becomes an empty string and is stored as the imprId serialized into
        // log_pb.
        val requestId = pageContext.extras.optString("request_id") ?: ""
        val logPbBean = LogPbBean()
        logPbBean.imprId = requestId

        val spammyCache = CacheStateManager.instance
        // spammy_tag_cnt is added only when the spammy cache is enabled, and it is counted for
        // this aweme's id.
        if (spammyCache.isSpammyEnabled()) {
            val itemId = AwemeIdUtils.awemeId(aweme)
            params.putInt(spammyCache.spammyTagCount(itemId), "spammy_tag_cnt")
        }

        val logPbJson = ServiceHolder2.toJson(logPbBean)
        params.putSanitized("log_pb", logPbJson)
        val authorId = getAuthorUid(aweme)
        // Null author or group ids are written as empty strings rather than skipped.
        params.putSanitized("author_id", authorId ?: "")
        val groupId = aweme.aid
        params.putSanitized("group_id", groupId ?: "")
        params.putSanitized("enter_from", pageContext.sessionId)
        AnchorTemplateHelper.addAnchorParams(params, anchor)
        // is_capcut is 1 only for the CapCut subtype; a plain MV anchor writes 0.
        params.putInt(
            if (AnchorTypeUtils.getSubType(anchor) == AnchorSubType.CAPCUT) 1 else 0,
            "is_capcut"
        )
        params.putSanitized("mv_id", anchor.id)
        return params
    }

    override fun createCallbacks(): AnchorMobConfig {
        // All three callbacks run the same addBaseParams call.
        return AnchorMobConfig(
            { params: EventParams3 -> addBaseParams(params) },
            { params: EventParams3 -> addBaseParams(params) },
            { params: EventParams3 -> addBaseParams(params) }
        )
    }
}
