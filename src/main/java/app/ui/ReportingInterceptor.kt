/*
 * Records analytics for apply and cancel requests without ever blocking one: each call returns a
 * result with intercept false. Apply requests from clicks, gallery or auto-apply build tab details
 * and report a click, then a switch. The last effect, its order, tab, extras and select time are
 * kept between calls, so the next switch or a cancel can report how long the previous effect
 * stayed. A cancel clears that state, and auto modes add an auto-apply report. Because state
 * carries across calls, the reports depend on requests arriving in the order they happen.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.eventtracking.ab.EffectETGroupEnableConfig

/**
 * 埋点拦截器
 *
 * 监听 Apply 和 Cancel 请求，进行：
 * - 点击事件埋点
 * - 切换事件埋点
 * - 自动应用埋点
 * - 离开事件埋点
 *
 *
 * @param controller 控制器
 * @param reporter 统计上报器
 * @param creativeModel 创意模型
 */
internal class ReportingInterceptor(
    private val controller: StickerController2,
    private val reporter: EffectPanelReporter,
    private val creativeModel: CreativeModel
) : EffectInterceptor2 {

    // 上一个选中的效果
    private var lastEffect: Effect? = null
    // 上一个选中的序号
    private var lastOrder = 0
    // 上一个的额外参数
    private var lastBundle: Bundle? = null
    // 上一个选中的时间
    private var lastSelectTime: Long = 0
    // 上一个标签名称
    private var lastTabName: String = ""
    // 上一个标签ID
    private var lastTabId: String = ""

    override fun <T : Any?> intercept(request: EffectRequest2<T>): InterceptResult7 {
        if (request is ApplyRequest2) {
            val tabName: String
            // 处理点击事件
            if (setOf(
                    ApplyMode.UI_CLICK,
                    ApplyMode.UI_GALLERY,
                    ApplyMode.AUTO_APPLY
                ).contains(request.applyMode)
            ) {
                val effect = request.effect
                val tabPosition = request.tabPosition
                val tabKey: String
                val extras: Bundle
                // 获取标签名和ID
                if (tabPosition != Int.MIN_VALUE) {
                    val cate = controller.getStickerRepository().categoryRepository
                    // The tab id is -1 for an index outside the category list. Search and favorite
                    // categories get fixed ids in place of their repository id, the same mapping
                    // StickerCategoryResolver uses.
                    var tabId = if (tabPosition in 0 until EffectPanelUtils.getCategoryList(cate).size) {
                        val repository = EffectPanelUtils.getCategoryList(cate)[tabPosition]
                        when (repository.key) {
                            "sticker_category:search" -> "1000001"
                            "sticker_category:favorite" -> "1000000"
                            else -> repository.id
                        }
                    } else {
                        "-1"
                    }
                    val category = EffectCategoryUtils2.findCategoryByIndex(
                        controller,
                        tabPosition
                    )
                    var name = category?.name ?: ""
                    tabKey = category?.key ?: ""
                    // 处理搜索分类
                    if (!TextUtils.isEmpty(request.effect.searchType)) {
                        name = request.effect.searchType
                        tabId = "1000001"
                    }
                    // 构建额外参数
                    extras = request.extras ?: run {
                        val b = Bundle()
                        ViewUtils5.putString(
                            "prop_tab_order",
                            if (tabPosition >= 0) "$tabPosition" else "", b
                        )
                        ViewUtils5.putString("prop_tab_name", name, b)
                        ViewUtils5.putString("tab_id", tabId, b)
                        val m = StickerCategoryResolver.resolveCategory(
                            controller, request, tabPosition
                        )
                        // resolveCategory returns the search category whenever searchType is set,
                        // so a search result never counts as trending.
                        ViewUtils5.putString(
                            "prop_selected_from_trending",
                            if (m?.key in listOf("trending", "hot", "popular", "tr")) "1" else "0",
                            b
                        )
                        b
                    }
                    tabName = name
                } else {
                    // Int.MIN_VALUE skips every tab lookup and leaves the tab name and key empty.
                    extras = request.extras ?: Bundle()
                    tabKey = ""
                    tabName = ""
                }
                // 检查是否需要上报点击事件
                if (extras.getBoolean(
                        "need_report_prop_click",
                        true
                    )
                ) {
                    // 自动应用的标签名
                    val (panelName, panelId) = if (request.applyMode === ApplyMode.AUTO_APPLY) {
                        "carousel" to "carousel"
                    } else {
                        tabName to tabKey
                    }
                    // 上报点击事件
                    if (SettingsManager2.primaryProvider.getBooleanFlag(
                            31744,
                            "slide_slip_performance_improvement",
                            true,
                            false
                        )
                    ) {
                        // 异步上报
                        ThreadDispatchHelper.runOnMainWithExecutor(
                            TaskExecutor9.BACKGROUND,
                            ReportClickTask(this, effect, panelName, panelId, request, extras)
                        )
                    } else {
                        reporter.reportClick(
                            effect,
                            EffectCategoryUtils2.getTabKey(controller, effect),
                            panelName,
                            panelId,
                            "click_main_panel",
                            request.index,
                            request.applyMode == ApplyMode.UI_GALLERY,
                            extras,
                            creativeModel.propFromGroupModel
                        )
                    }
                }
            } else {
                tabName = ""
            }
            // 处理切换事件
            if (request.index >= 0 || lastEffect == null) {
                val category =
                    EffectCategoryUtils2.findCategoryByIndex(controller, request.tabPosition)
                if (setOf(
                        ApplyMode.AUTO_APPLY,
                        ApplyMode.AUTO_SELECT
                    ).contains(request.applyMode)
                ) {
                    // 自动应用或自动选择
                    val carousel = EffectCategoryUtils2.findCategoryByIndex(controller, 1)
                    // When the request has extras, that same bundle is passed to putString, not a
                    // copy.
                    val extras = request.extras ?: Bundle()
                    ViewUtils5.putString("carousel_open", "1", extras)
                    val (panelName, panelId) = if (request.applyMode === ApplyMode.AUTO_APPLY) {
                        "carousel" to "carousel"
                    } else {
                        (carousel?.name ?: "") to (carousel?.key ?: "")
                    }

                    // Auto modes always report a switch order of 1.
                    reporter.reportSwitch(request.effect, 1, panelName, panelId, extras)
                } else {
                    // 普通切换
                    val (panelName, panelId) = if (request.applyMode === ApplyMode.AUTO_APPLY) {
                        "carousel" to "carousel"
                    } else {
                        tabName to (category?.key ?: "")
                    }

                    reporter.reportSwitch(
                        request.effect,
                        Math.max(request.index, 1),
                        panelName, panelId, request.extras
                    )
                }
                // The leave duration uses elapsedRealtime, which is monotonic and unaffected by
                // wall-clock changes.
                val last = lastEffect
                if (last != null) {
                    // 上报离开事件
                    reporter.reportLeave(
                        last,
                        lastOrder,
                        lastTabName,
                        lastTabId,
                        SystemClock.elapsedRealtime() - lastSelectTime,
                        lastBundle
                    )
                }
                // 更新记录
                lastEffect = request.effect
                lastSelectTime = SystemClock.elapsedRealtime()
                lastOrder = Math.max(request.index, 1)
                lastTabName = tabName
                lastTabId = category?.key ?: ""
                lastBundle = request.extras
            }
        }
        // 处理取消事件
        val last = lastEffect
        // A cancel reports only when an effect was recorded. Tab details come from the current
        // click event in the task queue; with no event the duration is measured from 0, so it
        // equals elapsedRealtime itself.
        if (request is EffectCancelAction && last != null) {
            val effect = last
            val event =
                controller.getTaskQueue().liveData().value as ClickStickerEvent?
            val task = {
                reporter.updateListener(
                    ViewEffectListenerHolder(
                        EffectCancelTask(
                            effect,
                            request.mode,
                            request
                        )
                    )
                )
                reporter.reportLeave(
                    effect, event?.tabOrder ?: 0, event?.tabName ?: "",
                    event?.tabKey ?: "",
                    SystemClock.elapsedRealtime() - (event?.time
                        ?: 0), event?.extras
                )
            }
            // When the config is enabled, the report runs on the calling thread; otherwise it is
            // posted to the background executor.
            if (EffectETGroupEnableConfig.isEnabled()) {
                task.invoke()
            } else {
                ThreadDispatchHelper.runOnMainWithExecutor(
                    TaskExecutor9.BACKGROUND,
                    { task.invoke() }
                )
            }
            // Cleared at once; the posted task captured the effect in a local value, so it still
            // reports it.
            lastEffect = null
        }
        // 处理自动应用
        if (request is ApplyRequest2
            && setOf(
                ApplyMode.AUTO_APPLY,
                ApplyMode.AUTO_SELECT
            ).contains(request.applyMode)
        ) {
            val effect = request.effect
            val bundle = Bundle()
            val carousel = EffectCategoryUtils2.findCategoryByIndex(controller, 1)
            var tabName = carousel?.name ?: ""
            val carouselKey = carousel?.key ?: ""
            ViewUtils5.putString("is_auto_applied", "1", bundle)
            val event = controller.getTaskQueue().liveData().value as ClickStickerEvent?
            val tabKey: String
            val tabOrder: Int
            // 当前选中事件与该道具一致时沿用其标签信息
            if (event != null && event.effect?.effectId == effect.effectId) {
                tabName = event.tabName ?: ""
                tabKey = event.tabKey ?: ""
                tabOrder = event.tabOrder
            } else {
                tabKey = carouselKey
                tabOrder = 1
            }
            reporter.reportAutoApply(
                effect,
                controller.getTaskQueue().isMultiSelect(effect),
                tabName,
                tabKey,
                tabOrder,
                bundle,
                creativeModel.propFromGroupModel
            )
        }
        return InterceptResult7()
    }
}
