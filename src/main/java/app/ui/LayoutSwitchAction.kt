/*
 * Switches a LayoutView to the layout its provider resolves, or only refreshes when that layout is
 * already drawn. A switch detaches the view, clears its windows, binds one window per slot the
 * layout counts, records the new layout id and posts follow-up tasks to the view.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

class LayoutSwitchAction(private val layoutView: LayoutView, private val callback:(String) -> ChangeResult): () -> Unit {
    override fun invoke() {
        // Ends with no change when no layout resolves.
        val layout = layoutView.layoutProvider.resolveLayout(true) ?: return
        logI("LayoutViewV2SwitchLayout") { "${layout.layoutId} ${layoutView.currentDrawLayoutId}" }
        if (layout.layoutId != layoutView.currentDrawLayoutId) {
            layoutView.apply {
                //切换画布,先移除
                layoutRegistry.detach(this)
                windowList.clear()
                interactLayer.clear()

                val countWindows = layoutProvider.countWindows(layout)
                if (countWindows > 0) {
                    //绑定监听,用于刷新
                    HandlerHook.viewPost(this, LayoutUpdateTask(this, layout))

                    //分配资源
                    (0 until countWindows).forEach {
                        bindWindow(
                            it,
                            windowFactory.createWindowSource(it),
                            layout,
                            listOf()
                        )
                    }
                } else {
                    // With zero windows nothing is bound, so the drawn path is emptied instead.
                    path.reset()
                }

                //通知监听
                val snapList = ArrayList<MaskWindow>()
                snapList.addAll(windowList)
                // Set before the posted tasks run, so a repeat call for the same layout only
                // refreshes.
                currentDrawLayoutId = layout.layoutId
                HandlerHook.viewPost(this, WindowListUpdateTask(this, snapList))
                HandlerHook.viewPost(this, ViewRefreshTask(this))
            }
        } else {
            layoutView.refresh()
        }
    }

}
