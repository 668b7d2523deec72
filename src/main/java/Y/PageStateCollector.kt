/*
 * Dispatches each value collected from a flow to one of nine handlers, chosen by the kind fixed at
 * construction. Each handler casts receiver to the type it expects, so kind and receiver must be
 * paired correctly or the cast throws ClassCastException. Kinds 0 to 3 push page load states into
 * a container controller or view model. Kinds 4 and 5 push translation state and data into a view
 * model, and kind 6 logs. Kinds 7 and 8 respond only to OverState and a few related states, doing
 * view work.
 */
package Y

import app.ui.CropStage
import app.ui.DataSource6
import app.ui.FetchKind
import app.ui.FlowCollector
import app.ui.ErrorState22
import app.ui.InitState6
import app.ui.ImpressionService
import app.ui.LoadMoreState5
import app.ui.LoadingState39
import app.ui.MallErrorReporter
import app.ui.ModuleHost
import app.ui.MixMallServices
import app.ui.OverState
import app.ui.PerfLogger
import app.ui.RefreshIdle
import app.ui.RenderState3
import app.ui.ShowCacheState
import app.ui.ShowFetchState
import app.ui.StringBuilderUtils
import app.ui.TabContentViewObject
import app.ui.TabHolder3
import app.ui.TranslationState
import app.ui.BizCompData
import app.ui.emptyMap
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel
import com.ss.android.ugc.aweme.translation.viewmodel.BizCompTranslationViewModel
import kotlin.jvm.internal.AwS591S0100000_29

public class PageStateCollector(
    @JvmField var receiver: Any?,
    // 决定 emit 中执行哪一个分支
    @JvmField val kind: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // The cast sits outside the try, so a value that is not a FetchKind escapes emit
                // instead of being reported. Only failures from the receiver cast onward reach
                // MallErrorReporter.
                val state = value as FetchKind
                
                try {
                    val controller = receiver as ECMMKContainerController
                    val stateStore = controller.config.stateStore
                    val tracker = controller.config.tracker
                    
                    // 记录状态到 StateStore 和 Tracker
                    stateStore.record(state)
                    tracker.keys.add(state.key)
                    
                    // Only OverState and RenderState3 refresh the status bar style; every other
                    // state is recorded but leaves it unchanged.
                    when (state) {
                        is OverState, is RenderState3 -> {
                            controller.updateStatusBarStyle()
                        }
                        else -> {
                            // 其他状态不需要更新状态栏样式
                        }
                    }
                } catch (e: Exception) {
                    MallErrorReporter.reportError(
                        e,
                        CropStage.PAGE_STATE,
                        "ECMMKContainerController:stateProvider.pageState",
                        null
                    )
                }
            }
            1 -> {
                val state = value as LoadMoreState5
                val controller = receiver as ECMMKContainerController
                
                // 将 LoadMoreState 记录到 stateStore
                val stateStore = controller.config.stateStore
                // No try here, unlike kind 0, so a wrong receiver or value type throws out of
                // emit.
                stateStore.update(state)
            }
            2 -> {
                // The safe cast never throws, so any value other than RefreshIdle, including
                // unrelated types, counts as not clickable. For example, RefreshIdle reports "1"
                // and anything else reports "0".
                val isClickable = (value as? RefreshIdle) != null
                val controller = receiver as ECMMKContainerController
                
                // 监听页面交互性变化，更新全局上下文
                val interactive = if (isClickable) "1" else "0"
                controller.globalContext.report(
                    "is_clickable",
                    interactive,
                    DataSource6.NATIVE,
                    emptyMap<String, Any>()
                )
            }
            3 -> {
                val state = value as FetchKind
                val viewModel = receiver as ECMMKViewModel
                
                // 根据状态类型映射到对应的页面状态值，进行 if-else 判断
                val pageStateValue = when {
                    // 这些状态映射到自身的 key
                    (state == InitState6 || 
                     state == LoadingState39 || 
                     state == ShowCacheState || 
                     state == ShowFetchState || 
                     state == OverState) -> {
                        state.key
                    }
                    // error 状态同样映射到自身的 key
                    state is ErrorState22 -> {
                        state.key
                    }
                    else -> null
                }
                
                // 如果页面状态值不为 null，则上报
                if (pageStateValue != null) {
                    // Either the controller or its globalContext may be null; either null silently
                    // skips the report.
                    viewModel.controller?.let { controller ->
                        controller.globalContext?.report(
                            "mix_mall_page_state",
                            pageStateValue,
                            DataSource6.NATIVE,
                            emptyMap<String, Any>()
                        )
                    }
                }
                
                // 检查是否需要给 mixmall service bind controller
                // state 属于以下三个时，找到 mixmall service，bind controller
                when (state) {
                    is ShowFetchState, 
                    is OverState,
                    is RenderState3 -> {
                        // The bind runs on every ShowFetchState, OverState or RenderState3
                        // emission. A sequence of ShowFetch then Over therefore binds the same
                        // controller twice.
                        viewModel.controller?.let { controller ->
                            MixMallServices.getMixMallService(controller.mallServices)?.bind(controller)
                        }
                    }
                    else -> {
                    }
                }
            }
            4 -> {
                val impl = value as TranslationState
                val viewModel = receiver as BizCompTranslationViewModel
                
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("onPrepared.stateFlow: update state to ")
                        .append(impl)
                        .append(", id=")
                        .append(viewModel.entry?.id)
                )
                val stateFlow = viewModel.state
                // 原子地把 state 替换为最新值
                while (!stateFlow.compareAndSet(stateFlow.value, impl)) {
                }
                viewModel.setState(AwS591S0100000_29(impl, 56))
            }
            5 -> {
                val data = value as BizCompData
                val viewModel = receiver as BizCompTranslationViewModel
                
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("onPrepared.dataFlow: update data to ")
                        .append(data)
                        .append(", id=")
                        .append(viewModel.entry?.id)
                )
                // Unlike kind 4, the data is only handed to setState; no flow field is updated
                // here.
                viewModel.setState(AwS591S0100000_29(data, 57))
            }
            6 -> {
                val service = receiver as ImpressionService
                val tag = service.tag
                // Accepts any value type, since only its toString is logged under the service tag.
                val state = value.toString()
                PerfLogger.logPerf(tag, state)
            }
            7 -> {
                // All other values are ignored. On OverState, a ModuleRunnable for the host is
                // posted to the module view's handler to run after 2000 ms.
                if (value is OverState) {
                    val moduleHost = receiver as ModuleHost
                    val view = moduleHost.getModule().getView()
                    HandlerHook.viewPostDelay(view.handler, ModuleRunnable(moduleHost, 87), 2000L)
                }
            }
            8 -> {
                // Only OverState, RenderState3 or ErrorState22 change the pager's offscreen limit;
                // other states leave it as is.
                if (value is OverState || value is RenderState3 || value is ErrorState22) {
                    val tabHolder3 = receiver as TabHolder3
                    val viewPager = tabHolder3.viewPager
                    val tabContentViewObject = tabHolder3.content as TabContentViewObject?
                    val tabItems = tabContentViewObject?.tabItems
                    // Falls back to -1 when the content or its tab list is null. For example,
                    // three tab items give a limit of 3.
                    val itemCount = if (tabContentViewObject != null) {
                        tabItems?.size ?: -1
                    } else {
                        -1
                    }
                    viewPager.setOffscreenPageLimit(itemCount)
                }
            }
        }
    }

}
