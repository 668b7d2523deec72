/*
 * Builds and sends analytics events for the template shoot and preview pages: tab switches, page
 * enter and exit, template show, play and select, cover load results, and fetch, load-more and
 * refresh timing. Most methods fill an EventParams inside apply, starting with shared fields such
 * as creation_id, shoot_way and enter_from, and then pass its map to EventHelper.onEvent. The two
 * fetch-item reporters use PerformanceParams instead and send its data from inside the block, and
 * reportRecordEnter hands its params to IRecordMobService. Template-level reporters first convert
 * the asset with AutoCutHelper.toCutsameDataItem and send nothing when that yields null. The only
 * shared state is startTime, which reportExitMvShootPage reads to compute the shoot page duration.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse

object MvEventReporter {
    @JvmField
    var startTime: Long = -1L

    /**
     * 点击“创建模板”
     */
    @JvmStatic
    fun reportCreateTemplateClick(context: ShortVideoContext) {
        // The event carries only the common header, with enter_from fixed to the shoot page.
        EventHelper.onEvent("click_create_template", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            put("enter_from", "mv_shoot_page")
        }.map)
    }

    /**
     * 点击模板分类TAB
     */
    @JvmStatic
    fun reportMvSubTabClick(
        context: ShortVideoContext,
        fromTab: TemplateCategoryData?,
        toTab: TemplateCategoryData,
        clickMethod: String
    ) {
        // Reselecting the current tab sends nothing. The check compares keys; when fromTab is null
        // the left side is null, so the event still fires unless toTab.key is also null.
        if (fromTab?.key == toTab.key) return
        EventHelper.onEvent("click_mv_sub_tab", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            put("enter_from", "mv_shoot_page")
            // With no previous tab, both from fields fall back to "by_default", so the first
            // selection is still recorded.
            put("from_tab", fromTab?.name ?: "by_default")
            put("to_tab", toTab.name)
            put("click_method", clickMethod)
            put("from_category_key", fromTab?.key ?: "by_default")
            put("to_category_key", toTab.key)
            // putInt and putLong take the value first and the key second, the reverse of put; the
            // edit-tab flag is sent as 1 or 0.
            putInt(if (context.creativeModel.isFromEditTab) 1 else 0, "is_from_edit_tab")
        }.map)
    }

    /**
     * 进入模板预览页
     */
    @JvmStatic
    fun reportEnterMvPreviewPage(
        context: ShortVideoContext,
        impressionPosition: Int,
        assetItem: AssetItem,
        currentTab: TemplateCategoryData?
    ) {
        // When the asset cannot be converted, no event is sent; every template field below is read
        // from this converted item.
        val templateItem = AutoCutHelper.toCutsameDataItem(assetItem.asset) ?: return
        // Sessions whose schema tag is "template_schema" report their shoot way as the source; all
        // others report the shoot page.
        val enterFrom = if (context.creativeModel.templateSchemaData.schemaTag == "template_schema") context.shootWay else "mv_shoot_page"
        EventHelper.onEvent("enter_mv_preview_page", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            put("enter_from", enterFrom)
            putInt(impressionPosition, "impr_position")
            // The raw type is resolved by TemplateTypes first; if that yields null the formatter
            // is skipped and null is put for tt_template_type.
            put("tt_template_type", TemplateTypes.getTemplateType(templateItem.templateType)?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("mv_id", templateItem.templateId)
            put("mv_name", templateItem.title)
            // isCache is sent as text produced by BoolFormatter, not as a 1 or 0 number.
            put("is_cache_template", BoolFormatter.boolToString(assetItem.isCache))
            // Tab fields are added only when a current tab is known, so the keys are absent
            // otherwise.
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
        }.map)
    }

    /**
     * 退出拍摄页
     */
    @JvmStatic
    fun reportExitMvShootPage(
        context: ShortVideoContext,
        clickMethod: String,
        currentTab: TemplateCategoryData?
    ) {
        EventHelper.onEvent("exit_mv_shoot_page", EventParams().apply {
            putInt(if (context.creativeModel.isFromEditTab) 1 else 0, "is_from_edit_tab")
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            put("enter_from", "mv_shoot_page")
            put("click_method", clickMethod)
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
            // Duration is measured from startTime; for example startTime 10000 and a current time
            // of 13500 give 3500, while an unset startTime gives -1.
            putLong(if (startTime > 0L) System.currentTimeMillis() - startTime else -1L, "duration")
        }.map)
    }

    /**
     * 退出预览页
     */
    @JvmStatic
    fun reportExitMvPreviewPage(
        context: ShortVideoContext,
        assetItem: AssetItem?,
        currentTab: TemplateCategoryData?,
        eventListener: TemplateEventListener?
    ) {
        // Three guards end the call silently: no item, an item without an asset, or an asset that
        // does not convert.
        if (assetItem == null) return
        val asset = assetItem.asset ?: return
        val templateItem = AutoCutHelper.toCutsameDataItem(asset) ?: return
        EventHelper.onEvent("exit_mv_preview_page", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            // enter_from is the preview page here, since that is the page being left.
            put("enter_from", "mv_preview_page")
            put("tt_template_type", TemplateTypes.getTemplateType(templateItem.templateType)?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("mv_id", templateItem.templateId)
            put("mv_name", templateItem.title)
            put("is_cache_template", BoolFormatter.boolToString(assetItem.isCache))
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
            // The listener receives the builder itself, with a null position, and runs after every
            // other field is set, so it sees all of them when adding its own.
            eventListener?.fillExtraParams(this, currentTab, null, assetItem, "exit_mv_preview_page")
        }.map)
    }

    /**
     * 封面图加载状态
     */
    @JvmStatic
    fun reportCoverImageLoadState(
        status: Int,
        item: FeedItem?,
        duration: Long,
        errorCode: Int?,
        errorMsg: String?,
        url: String?,
        enterScene: Int,
        impressionPosition: Int
    ) {
        EventHelper.onEvent("tool_performance_mv_cover_image_load_state", EventParams().apply {
            putInt(status, "status")
            // The error code of an image load may be null, so it goes through putNullableInt,
            // unlike the non-null Int in the video reporter.
            putNullableInt(errorCode, "error_code")
            put("error_msg", errorMsg)
            putLong(duration, "duration")
            // Template type and id come from the feed item and become null when the item is null.
            put("template_type", item?.templateType?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("template_id", item?.mvId)
            put("url", url)
            putInt(enterScene, "enter_scene")
            putInt(impressionPosition, "impr_position")
        }.map)
    }

    /**
     * 封面视频加载状态
     */
    @JvmStatic
    fun reportCoverVideoLoadState(
        status: Int,
        item: FeedItem?,
        duration: Long,
        errorCode: Int,
        errorMsg: String?,
        url: String?,
        enterScene: Int,
        from: String?,
        isHit: Boolean,
        impressionPosition: Int
    ) {
        EventHelper.onEvent("tool_performance_mv_cover_video_load_state", EventParams().apply {
            putInt(status, "status")
            putInt(errorCode, "error_code")
            put("error_msg", errorMsg)
            putLong(duration, "duration")
            put("template_type", item?.templateType?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("template_id", item?.mvId)
            putInt(enterScene, "enter_scene")
            put("from", from)
            // url and useCache are included only while the clean cache v2 setting is off; with it
            // on, those two keys are absent from the event.
            if (!SvTemplateSettingHelper.enableCleanCacheV2()) {
                put("url", url)
                // isHit is sent as 1 or 0 under the key useCache.
                putInt(if (isHit) 1 else 0, "useCache")
            }
            putInt(impressionPosition, "impr_position")
        }.map)
    }

    /**
     * 播放模版
     */
    @JvmStatic
    fun reportMvPlay(
        context: ShortVideoContext,
        enterFrom: String,
        impressionPosition: Int,
        assetItem: AssetItem,
        currentTab: TemplateCategoryData?,
        duration: Long,
        isMuted: Boolean,
        eventListener: TemplateEventListener?
    ) {
        // Same conversion guard as the other template reporters: nothing is sent if the asset does
        // not convert.
        val templateItem = AutoCutHelper.toCutsameDataItem(assetItem.asset) ?: return
        EventHelper.onEvent("mv_play", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            // Unlike the show event, enter_from is whatever the caller passes in.
            put("enter_from", enterFrom)
            putInt(impressionPosition, "impr_position")
            put("tt_template_type", TemplateTypes.getTemplateType(templateItem.templateType)?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("mv_id", templateItem.templateId)
            put("mv_name", templateItem.title)
            // The template's maxMediaSize is reported as the clip count.
            putInt(templateItem.maxMediaSize, "clips")
            put("template_tags", templateItem.templateTag)
            put("is_cache_template", BoolFormatter.boolToString(assetItem.isCache))
            // asset_from is read from the asset's business extra and may be null, hence
            // putNullableInt.
            putNullableInt(assetItem.asset.business_extra.asset_from, "asset_from")
            put("ai_template_func_list", templateItem.aiTemplateFuncList)
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
            putLong(templateItem.usageAmount, "follow_publish_cnt")
            putLong(duration, "duration")
            // The flag is inverted from the argument: muted sends 0 and sound on sends 1.
            putInt(if (!isMuted) 1 else 0, "is_sound_on")
            // The listener runs last with the impression position, so it sees every field set
            // above.
            eventListener?.fillExtraParams(this, currentTab, impressionPosition, assetItem, "mv_play")
        }.map)
    }

    /**
     * 展示模版
     */
    @JvmStatic
    fun reportMvShow(
        context: ShortVideoContext,
        showType: Int,
        impressionPosition: Int,
        assetItem: AssetItem,
        currentTab: TemplateCategoryData?,
        eventListener: TemplateEventListener?
    ) {
        val templateItem = AutoCutHelper.toCutsameDataItem(assetItem.asset) ?: return
        EventHelper.onEvent("mv_show", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            // showType 0 maps to the shoot page, 1 to the preview page, and any other value to the
            // empty string.
            put("enter_from", when (showType) {
                0 -> "mv_shoot_page"
                1 -> "mv_preview_page"
                else -> ""
            })
            putInt(impressionPosition, "impr_position")
            put("tt_template_type", TemplateTypes.getTemplateType(templateItem.templateType)?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("mv_id", templateItem.templateId)
            put("mv_name", templateItem.title)
            put("is_cache_template", BoolFormatter.boolToString(assetItem.isCache))
            putInt(templateItem.maxMediaSize, "clips")
            put("template_tags", templateItem.templateTag)
            putLong(templateItem.usageAmount, "follow_publish_cnt")
            put("template_tags", templateItem.templateTag)
            putNullableInt(assetItem.asset.business_extra.asset_from, "asset_from")
            put("ai_template_func_list", templateItem.aiTemplateFuncList)
            putInt(if (templateItem.isAICreteTemplate) 1 else 0, "is_ai_create_template")
            // CreativeParamsHelper appends creative model fields into this same builder before the
            // tab fields are added.
            CreativeParamsHelper.addCreativeParams(context.creativeModel, this)
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
            eventListener?.fillExtraParams(this, currentTab, impressionPosition, assetItem, "mv_show")
        }.map)
    }

    /**
     * 获取tab列表
     */
    @JvmStatic
    fun reportFetchCategories(
        msg: String?,
        shootWay: String?,
        creationId: String?,
        logId: String?,
        isSuccess: Boolean,
        duration: Long,
        errorCode: Int
    ) {
        EventHelper.onEvent("tool_performance_template_tab_fetch_categories", EventParams().apply {
            put("creation_id", creationId)
            put("shoot_way", shootWay)
            // Status is inverted relative to isSuccess: success sends 0 and failure sends 1,
            // matching the fetch-item reporters.
            putInt(if (isSuccess) 0 else 1, "status")
            putInt(errorCode, "error_code")
            put("error_msg", msg)
            putLong(duration, "duration")
            // enter_scene is fixed at 1 for both the tab fetch and the template fetch events.
            putInt(1, "enter_scene")
            put("log_id", logId)
        }.map)
    }

    /**
     * 获取模版列表
     */
    @JvmStatic
    fun reportFetchTemplates(
        isSuccess: Boolean,
        errorCode: Int,
        msg: String?,
        duration: Long,
        category: TemplateCategoryData,
        isLoadMore: Boolean,
        cursor: Int,
        count: Int,
        shootWay: String?,
        creationId: String?,
        logId: String?
    ) {
        EventHelper.onEvent("tool_performance_template_tab_fetch_templates", EventParams().apply {
            put("creation_id", creationId)
            put("shoot_way", shootWay)
            putInt(if (isSuccess) 0 else 1, "status")
            putInt(errorCode, "error_code")
            put("error_msg", msg)
            putLong(duration, "duration")
            // Only the category key is sent, not its name.
            put("category", category.key)
            putInt(cursor, "cursor")
            putInt(count, "count")
            putInt(1, "enter_scene")
            put("log_id", logId)
            // putBoolean takes the key first, like put; the is_preload field records the
            // isLoadMore argument.
            putBoolean("is_preload", isLoadMore)
        }.map)
    }

    /**
     * 接口：拉取单个模版
     */
    fun reportPreviewFetchItem(
        context: ShortVideoContext?,
        createTime: Long,
        response: AssetItemResponse? = null,
        templateId: String?,
        throwable: ExceptionResult? = null
    ) {
        // The response's log id is preferred, falling back to the exception's; if both are absent
        // the field is null.
        val logId = response?.logId ?: throwable?.logId
        // A missing response counts as status 1; when a response exists its status_code is sent
        // unchanged. A call with only a throwable therefore sends status 1 plus that throwable's
        // code and message.
        val statusCode = response?.status_code ?: 1
        val errorCode = throwable?.errorCode ?: 0
        val errorMsg = throwable?.msg ?: ""
        // The event is fired inside apply from the builder's data, so every put must come before
        // that send.
        PerformanceParams().apply {
            putInt(statusCode, "status") // 0表示成功，1表示失败
            putInt(errorCode, "error_code")
            put("error_msg", errorMsg)
            put("log_id", logId)
            // Duration is the time since createTime, converted to Int; for example createTime 5000
            // and a current time of 5320 give 320.
            putInt((System.currentTimeMillis() - createTime).toInt(), "duration")
            put("shoot_way", context?.shootWay)
            put("template_id", templateId)
            // 发送埋点
            EventHelper.onEvent("tool_performance_preview_template_fetch_item", data)
        }
    }

    /**
     * 选中模版
     */
    @JvmStatic
    fun reportSelectMv(
        context: ShortVideoContext,
        enterFrom: String,
        impressionPosition: Int,
        assetItem: AssetItem,
        currentTab: TemplateCategoryData?,
        isClickToMakeSame: Boolean,
        eventListener: TemplateEventListener?
    ) {
        // Nothing is sent when the asset does not convert to a template item.
        val templateItem = AutoCutHelper.toCutsameDataItem(assetItem.asset) ?: return
        EventHelper.onEvent("select_mv", EventParams().apply {
            put("creation_id", context.creationId)
            put("shoot_way", context.shootWay)
            put("enter_from", enterFrom)
            putInt(impressionPosition, "impr_position")
            put("tt_template_type", TemplateTypes.getTemplateType(templateItem.templateType)?.let { TemplateTypeFormatter.formatTemplateType(it) })
            put("mv_id", templateItem.templateId)
            put("mv_name", templateItem.title)
            putInt(templateItem.maxMediaSize, "clips")
            // The edit-tab flag is sent here as well as in the tab-click and shoot-page exit
            // events.
            putInt(if (context.creativeModel.isFromEditTab) 1 else 0, "is_from_edit_tab")
            put("template_tags", templateItem.templateTag)
            put("is_cache_template", BoolFormatter.boolToString(assetItem.isCache))
            putNullableInt(assetItem.asset.business_extra.asset_from, "asset_from")
            putInt(if (templateItem.isAICreteTemplate) 1 else 0, "is_ai_create_template")
            put("ai_template_func_list", templateItem.aiTemplateFuncList)
            CreativeParamsHelper.addCreativeParams(context.creativeModel, this)
            currentTab?.let {
                put("tab_name", it.name)
                put("category_key", it.key)
            }
            putLong(templateItem.usageAmount, "follow_publish_cnt")
            // Whether the selection came from the use-template click is sent as 1 or 0.
            putInt(if (isClickToMakeSame) 1 else 0, "is_click_use_template")
            // The listener runs last with the impression position, seeing every field set above.
            eventListener?.fillExtraParams(this, currentTab, impressionPosition, assetItem, "select_mv")
        }.map)
    }

    /**
     * enter record
     */
    @JvmStatic
    fun reportRecordEnter(context: ShortVideoContext) {
        // These params are not sent through EventHelper; they go with RecordMobParams to the
        // record service's recordEnter, with null as the third argument.
        EventParams().apply {
            put("last_group_id", context.creativeModel.groupId)
            // dual_camera_support is always reported as 0 here.
            putInt(0, "dual_camera_support")
            // Prop fields taken from propFromGroupModel are appended into the same builder.
            PropParamsHelper.appendPropParams(this, context.creativeModel.propFromGroupModel)
            // A null group id becomes empty, and the same value fills both groupId and draftId.
            val groupId = context.creativeModel.groupId.orEmpty()
            // 发送埋点
            ServiceManager.get().getService(IRecordMobService::class.java).recordEnter(
                RecordMobParams(
                    creationId = context.creationId,
                    shootWay = context.shootWay.orEmpty(),
                    enterFrom = context.enterFrom.orEmpty(),
                    groupId = groupId,
                    draftId = groupId
                ), this, null
            )
        }
    }

    /**
     * 模版加载更多
     */
    @JvmStatic
    fun reportTemplateLoadMore(
        enterMethod: String,
        category: TemplateCategoryData?,
        shootWay: String?,
        creationId: String?
    ) {
        // Only the common ids and the enter method are always sent; tab fields follow only when a
        // category is given.
        EventHelper.onEvent("tool_performance_template_loadmore", EventParams().apply {
            put("creation_id", creationId)
            put("shoot_way", shootWay)
            put("enter_method", enterMethod)
            category?.let {
                put("tab_name", it.name)
                put("category_key", category.key)
            }
        }.map)
    }

    /**
     * 模版刷新
     */
    @JvmStatic
    fun reportTemplateRefresh(
        enterMethod: String,
        category: TemplateCategoryData?,
        shootWay: String?,
        creationId: String?,
        isPreloadBySide: Boolean
    ) {
        EventHelper.onEvent("tool_performance_template_refresh", EventParams().apply {
            put("creation_id", creationId)
            put("shoot_way", shootWay)
            put("enter_method", enterMethod)
            // is_preload_by_side records whether the refresh was a side preload.
            putBoolean("is_preload_by_side", isPreloadBySide)
            category?.let {
                put("tab_name", it.name)
                put("category_key", category.key)
            }
        }.map)
    }

    /**
     * 接口：使用模版时拉取单个模版详情
     */
    fun reportUseTemplateFetchItem(
        shootWay: String?,
        createTime: Long,
        response: AssetItemResponse? = null,
        templateId: String?,
        throwable: ExceptionResult? = null
    ) {
        // Derivation matches reportPreviewFetchItem, except the shoot way is passed directly, so
        // no context is needed.
        val logId = response?.logId ?: throwable?.logId
        val statusCode = response?.status_code ?: 1
        val errorCode = throwable?.errorCode ?: 0
        val errorMsg = throwable?.msg ?: ""
        // As in reportPreviewFetchItem, the event is sent from inside apply after all puts, using
        // the builder's data.
        PerformanceParams().apply {
            putInt(statusCode, "status") // 0表示成功，1表示失败
            putInt(errorCode, "error_code")
            put("error_msg", errorMsg)
            put("log_id", logId)
            putInt((System.currentTimeMillis() - createTime).toInt(), "duration")
            put("shoot_way", shootWay)
            put("template_id", templateId)
            // 发送埋点
            EventHelper.onEvent("tool_performance_use_template_fetch_item", data)
        }
    }
}
