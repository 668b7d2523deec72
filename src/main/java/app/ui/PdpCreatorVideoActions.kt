/*
 * Dispatches one of three callbacks chosen by the fixed `kind`, taking up to five untyped
 * arguments cast by position. Kind 0 hands a subscriber scope and the logistic fragment's view
 * model to `withState`. Kinds 1 and 2 handle a tap on a creator-video card in the same order:
 * build a click-tracking map, bind one or two click events through `ViewEventBinder3`, then, if
 * the card has a schema, collect route parameters and open the route. The two kinds differ only in
 * which view-model properties they read and in kind 1's extra experiment map; any other kind
 * returns null.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings
import kotlin.jvm.internal.AwS216S0300000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS50S0500000_5
import kotlin.jvm.internal.AwS95S0400000_5

/**
 * The type of `holder` must match `kind`: a `LogisticSelectFragment` for 0 and a creator-video
 * view holder for 1 and 2; a mismatch throws ClassCastException at the cast inside `invoke`.
 */
class PdpCreatorVideoActions(
    private val holder: Any?,
    private val kind: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * For kinds 1 and 2 the arguments are, in order, a Context, the card DTO, the tapped view, a
     * nullable card index and a nullable Btm id. Handled kinds return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                // This is an unchecked generic cast, and only `p1` is used here, so `p2` to `p5`
                // are ignored for kind 0.
                val scope = p1 as SubscriberScope<LogisticSelectState, LogisticSelectIntent.Submit>
                scope.withState((holder as LogisticSelectFragment).viewModel, AwS364S0200000_5(holder, scope, 51))
                Unit
            }

            1 -> {
                val context = p1 as Context
                // DTO实体
                val item = p2 as SeaPdpCreatorVideoCardDTO
                // 视图找点
                val targetView = p3 as View
                // 卡片下标
                val index = p4 as Int?
                // 卡片Btm标识
                val btmId = p5 as String?

                // 视频vid
                val vid = item.vid
                // 点击追踪模块透传参数
                val clickParamsCopyMap = LinkedHashMap<String, Any>().apply {
                    // LinkedHashMap keeps insertion order, so with index 2 and vid "v1" the map is
                    // {module_name, entrance_form, click_ranking=2, ranking=2, group_id=v1}; with
                    // both null it holds only the first two keys.
                    this["module_name"] = "pdp_creator_video"
                    this["entrance_form"] = "content_goods_card"
                    // The index goes under two keys with the same value, and both are left out
                    // when it is null, because the map cannot hold null values.
                    if (index != null) {
                        this["click_ranking"] = index
                        this["ranking"] = index
                    }
                    if (vid != null) {
                        this["group_id"] = vid
                    }
                }

                // 视频卡片点击事件埋点
                holder as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
                // The whole click bind is skipped when `adaptiveMode` is null, and again when its
                // `logger` is null; inside `run`, `this` is `adaptiveMode`, and it is passed into
                // the callback object.
                holder.viewModel.adaptiveMode?.run {
                    //模块埋点DA信息
                    val moduleDaInfo = holder.viewModel.pageParams.daInfo
                    logger?.let { logger ->
                        ViewEventBinder3.bindClickEvent(
                            logger,
                            ActionParams2(),
                            btmId,
                            PageFinder.via(targetView),
                            AwS216S0300000_5(this, clickParamsCopyMap, moduleDaInfo, 4),
                        )
                    }
                }

                // 有下标才进行点击曝光埋点
                if (index != null) {
                    // The second bind runs only when an index exists and reuses the same
                    // `clickParamsCopyMap` object, plus the card's own parameters from
                    // `toParams()`.
                    holder.viewModel.adaptiveMode?.run {
                        //模块埋点DA信息
                        val moduleDaInfo = holder.viewModel.pageParams.daInfo
                        // 卡片埋点DA信息
                        val cardDaInfo = item.toParams()
                        // 透传给下游埋点的额外参数
                        val abTestMap = if ((ExperimentSwitch.switchLazy.value as Number).toInt() == 1) {
                            mapOf("source_page_type" to "pdp_creator_video")
                        } else null
                        logger?.let { logger ->
                            ViewEventBinder3.bindClickEvent(
                                logger,
                                EventParams17(),
                                btmId,
                                PageFinder.via(targetView),
                                AwS50S0500000_5(this, clickParamsCopyMap, moduleDaInfo, cardDaInfo, abTestMap, 0),
                            )
                        }
                    }
                }

                // 打开schema
                item.schema?.let { schema ->
                    val params = LinkedHashMap<String, Any>()
                    // Settings配置化参数
                    EcSeaPdpCreatorVideoSettings.model.let { model ->
                        // 详情页加载更多视频的数量
                        model.loadMoreVideoDetailCount?.also {
                            // Settings values are converted with `toInt()`, and a null setting
                            // leaves its key out, so the route gets no default for it.
                            params["detail_load_page_count"] = it.toInt()
                        }
                        // 点击进入内流的offset
                        model.clickIntoFeedOffset?.also {
                            params["click_into_inner_feed_offset"] = it.toInt()
                        }
                    }

                    // These two feed values are fixed and do not depend on the card or the
                    // settings.
                    params["feed_type"] = 3
                    params["feed_sub_type"] = 3001

                    // 事件参数
                    holder.viewModel.pageParams.scene?.also {
                        // Scene, session id and ids are copied only when non-null, because
                        // `params` holds non-null values.
                        params["scene"] = it
                    }
                    holder.viewModel.pageParams.sessionId?.also {
                        params["session_id"] = it
                    }
                    holder.viewModel.pageParams.ids?.also {
                        params["ids"] = it
                    }

                    // 跳转来源的Btm token
                    BtmSDK.createJumpSourceBtmToken(
                        btmId,
                        PageFinder.via(targetView),
                        null,
                    )?.also {
                        // If the SDK returns no token, `source_btm_token` is simply absent and
                        // navigation still goes ahead.
                        params["source_btm_token"] = it
                    }
                    // 模块埋点参数-DA信息
                    runCatching {
                        // `runCatching` discards any exception from reading or serializing the DA
                        // info, so a failure only drops `module_da_info` instead of stopping the
                        // navigation.
                        val paramValue = holder.viewModel.pageParams.daInfo?.toJson()
                        if (paramValue != null) params["module_da_info"] = paramValue
                    }

                    // 卡片DA信息列表
                    runCatching {
                        // This is guarded the same way: on failure or null, `card_da_info_list` is
                        // left out.
                        val paramValue = holder.viewModel.pageParams.cardDaInfo
                        if (paramValue != null) params["card_da_info_list"] = paramValue
                    }

                    // The route is built from the context, the card's schema and every parameter
                    // gathered above.
                    val route = SchemaRouter.buildRoute(
                        context, // Context
                        schema, // schema 保存在 data中的 schema 字段
                        params, // 携带参数
                        false,
                    )

                    // 透传点击卡片节点
                    route.attachTo(targetView)
                    // The route is opened only after the tapped card view has been attached to it.
                    route.open()
                }

                // Unit is returned whether or not the card had a schema, so a card without one
                // still logs clicks but opens nothing.
                Unit
            }

            // This path mirrors kind 1 but reads `enableAutoFocus`, `cacheVersion` and
            // `dialogData` where kind 1 reads `adaptiveMode`, `pageParams` and `logger`, and it
            // adds no experiment map.
            2 -> {
                val context = p1 as Context
                // DTO实体
                val item = p2 as SeaPdpCreatorVideoCardDTO
                // 视图找点
                val targetView = p3 as View
                // 卡片下标
                val index = p4 as Int?
                // 卡片Btm标识
                val btmId = p5 as String?

                // 视频vid
                val vid = item.vid
                // 点击追踪模块透传参数
                val clickParamsCopyMap = LinkedHashMap<String, Any>().apply {
                    // The key order and null handling match kind 1, so tracking sees the same map
                    // layout from both paths.
                    this["module_name"] = "pdp_creator_video"
                    this["entrance_form"] = "content_goods_card"
                    if (index != null) {
                        this["click_ranking"] = index
                        this["ranking"] = index
                    }
                    if (vid != null) {
                        this["group_id"] = vid
                    }
                }

                // 视频卡片点击事件埋点
                holder as SeaPdpCreatorVideoViewHolder
                // Both binds are skipped when `enableAutoFocus` is null; `this` is that value and
                // is passed into each callback object.
                holder.viewModel.enableAutoFocus?.run {
                    //模块埋点DA信息
                    val moduleDaInfo = holder.viewModel.cacheVersion.daInfo
                    // `dialogData` takes the first argument slot that `logger` fills in kind 1,
                    // and a null value skips the bind.
                    dialogData?.let { dialogData ->
                        ViewEventBinder3.bindClickEvent(
                            dialogData,
                            ActionParams2(),
                            btmId,
                            PageFinder.via(targetView),
                            AwS216S0300000_5(this, clickParamsCopyMap, moduleDaInfo, 43),
                        )
                    }
                }

                // 有下标才进行点击曝光埋点
                if (index != null) {
                    holder.viewModel.enableAutoFocus?.run {
                        //模块埋点DA信息
                        val moduleDaInfo = holder.viewModel.cacheVersion.daInfo
                        // 卡片埋点DA信息
                        val cardDaInfo = item.toParams()
                        // The exposure callback here gets four values and no experiment map,
                        // unlike kind 1's five.
                        dialogData?.let { dialogData ->
                            ViewEventBinder3.bindClickEvent(
                                dialogData,
                                EventParams17(),
                                btmId,
                                PageFinder.via(targetView),
                                AwS95S0400000_5(this, clickParamsCopyMap, moduleDaInfo, cardDaInfo, 16),
                            )
                        }
                    }
                }

                // 打开schema
                item.schema?.let { schema ->
                    val params = LinkedHashMap<String, Any>()
                    // Settings配置化参数
                    EcSeaPdpCreatorVideoSettings.model.let { model ->
                        // 详情页加载更多视频的数量
                        model.loadMoreVideoDetailCount?.also {
                            // As in kind 1, null settings are skipped and present ones are
                            // narrowed with `toInt()`.
                            params["detail_load_page_count"] = it.toInt()
                        }
                        // 点击进入内流的offset
                        model.clickIntoFeedOffset?.also {
                            params["click_into_inner_feed_offset"] = it.toInt()
                        }
                    }

                    // These feed values match kind 1 exactly.
                    params["feed_type"] = 3
                    params["feed_sub_type"] = 3001

                    // 事件参数
                    holder.viewModel.cacheVersion.scene?.also {
                        params["scene"] = it
                    }
                    holder.viewModel.cacheVersion.sessionId?.also {
                        params["session_id"] = it
                    }
                    // Every `cacheVersion` field is optional, and a null field leaves its key out.
                    holder.viewModel.cacheVersion.ids?.also {
                        params["ids"] = it
                    }

                    // 跳转来源的Btm token
                    BtmSDK.createJumpSourceBtmToken(
                        btmId,
                        PageFinder.via(targetView),
                        null,
                    )?.also {
                        // A null token leaves the key absent without blocking the route.
                        params["source_btm_token"] = it
                    }
                    // 模块埋点参数-DA信息
                    runCatching {
                        // Failures inside the DA info serialization are swallowed, so
                        // `module_da_info` is just missing.
                        val paramValue = holder.viewModel.cacheVersion.daInfo?.toJson()
                        if (paramValue != null) params["module_da_info"] = paramValue
                    }

                    // 卡片DA信息列表
                    runCatching {
                        val paramValue = holder.viewModel.cacheVersion.cardDaInfo
                        if (paramValue != null) params["card_da_info_list"] = paramValue
                    }

                    // The route is built with the same argument order as kind 1.
                    val route = SchemaRouter.buildRoute(
                        context, // Context
                        schema, // schema 保存在 data中的 schema 字段
                        params, // 携带参数
                        false,
                    )

                    // 透传点击卡片节点
                    route.attachTo(targetView)
                    // The view is attached before `open()`, matching kind 1's order.
                    route.open()
                }

                // Kind 2 returns Unit even when no schema was present.
                Unit
            }

            else -> null
        }
    }
}
