/*
 * Wraps one rendered template: a component context, its root view and a state. The state moves
 * from INIT to READY when the loader attaches a view, to LOADED after the first successful
 * dispatch, or to ERROR. bindData caches its arguments until the container is READY or LOADED, and
 * rebindPendingData replays them once the loader sets READY. attach links a new context back to
 * this container, and reset detaches the view and clears cached data back to INIT.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class RenderContainer(
    ctx: ComponentContext2,
    rootView: MynaRootView
) {
    companion object {
        @JvmField
        val helper = TemplateFactory2()
    }

    var renderListener: RenderListener3? = null
    var pendingData: Map<String, Any?>? = null
    var pendingUrl: String? = null
    var initialData: Map<String, Any?>? = null
    var initialExtra: Map<String, Any?>? = null
    var renderer: NativeBridgeContract? = null
    var context: ComponentContext2 = ctx
    var view: View = rootView
    /**
     * Volatile, so a state set on one thread is seen by bindData on another. ERROR rejects every
     * bindData call until reset.
     */
    @Volatile
    var state: ContainerState4 = ContainerState4.INIT

    init {
        context.parentContext = this
        context.performanceTracker.container = this
        state = ContainerState4.INIT
    }

    val layoutChangeListener: View.OnLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val width = right - left
            val height = bottom - top
            if (width == 0 || height == 0) return@OnLayoutChangeListener
        }
    }

    /**
     * 绑定模板数据；容器尚未就绪时先缓存数据，就绪后由 [rebindPendingData] 重新绑定
     *   [1] 设置Bridge
     *   [2] 设置初始数据
     *   [3] 为视图设置布局与绘制监听
     *   [4] 分发数据，首次成功后更新状态为LOADED
     * @param data     模板数据
     * @param bridge   模板渲染器
     * @param action   触发事件
     * @param listener 渲染监听
     */
    fun bindData(
        data: Map<String, Any?>?,
        bridge: NativeBridgeContract?,
        action: String?,
        listener: RenderListener3?
    ) {
        if (state == ContainerState4.ERROR) {
            val errorMsg =
                "bindData, myna container status error=${state}, url=${context.nodeInfo?.url}"
            listener?.onError(1010, errorMsg)
            MynaSdkError(
                ErrorType13.RENDER_ERROR,
                1010,
                errorMsg
            ).report(ReportContext2.of(this))
            return
        }

        // Before readiness each call replaces the previously cached data, action, bridge and
        // listener, so only the last call is replayed.
        if (state != ContainerState4.READY && state != ContainerState4.LOADED) {
            renderListener?.onRenderStart()
            renderListener = listener
            pendingData = data
            pendingUrl = action
            renderer = bridge
            return
        }

        val targetRenderer = bridge ?: NativeBridgeManager(view, view.context, this)
        context.bridge = targetRenderer
        context.wasSet = true
        context.wasNulled = false

        // Read before dispatch: READY marks the first dispatch and LOADED a later one. This picks
        // between onExtras and onMetrics below.
        val isFirstRun = state == ContainerState4.READY
        context.initialParams = initialData
        context.extraProps = initialExtra

        if (AnimationLogger.isDebugMode()) {
            context.actionBus()?.pending?.clear()
        }

        if (view is MynaRootView) {
            (view as MynaRootView).setCreateLayoutListener(context.performanceTracker.layoutListener)
        }
        if (view is MynaRootView) {
            (view as MynaRootView).setDispatchDrawListener(context.performanceTracker.dispatchListener)
        }

        val res = context.dispatchEvent(action, data, isFirstRun)

        // Code 0 is success. The first success moves READY to LOADED and adds the layout listener,
        // while later successes only report metrics to the caller's listener.
        if (res.code == 0) {
            if (isFirstRun) {
                state = ContainerState4.LOADED
                renderListener?.onExtras(res.data)
                view.addOnLayoutChangeListener(layoutChangeListener)
            } else {
                listener?.onMetrics(res.data)
            }
        } else {
            // Any non-zero code sets ERROR, so later bindData calls fail with 1010.
            state = ContainerState4.ERROR
            if (listener != null) {
                listener.onError(res.code, res.error?.message ?: "")
                return
            }
        }
    }

    fun rebindPendingData() {
        val data = pendingData
        // Nothing is replayed when no data, or an empty map, was cached.
        if (data != null && data.isNotEmpty()) {
            bindData(data, renderer, pendingUrl, renderListener)
        }
    }

    fun reset() {
        val currentParent = view.parent
        // removeView failures are swallowed so the rest of the reset still runs.
        if (currentParent is ViewGroup) {
            try {
                currentParent.removeView(view)
            } catch (e: Exception) {}
        }

        state = ContainerState4.INIT
        renderer?.release()
        renderListener = null
        pendingData = null
        pendingUrl = null
        initialData = null
        initialExtra = null
        renderer = null

        val key = ElementNameUtils.keyOf(context.templateId)
        StringResolver.cache.remove(key)
    }

    fun attach(newContext: ComponentContext2, newView: View) {
        // Context and view are compared by equality. Only a different context is relinked to this
        // container and given the stored initial data and extras.
        if (this.context != newContext) {
            context = newContext
            newContext.parentContext = this
            newContext.performanceTracker.container = this

            val data = initialData
            val extra = initialExtra
            newContext.initialParams = data
            newContext.extraProps = extra
        }

        if (view != newView) {
            view = newView
        }
    }
}
