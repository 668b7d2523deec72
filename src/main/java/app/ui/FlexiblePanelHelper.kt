/*
 * Decides whether a popup may be shown for a fragment, based on the nearest FlexibleRootFragment
 * at or above it. With no root it shows the popup at once. Otherwise it reads the panel mode from
 * a FlexiblePanelVM obtained through AssemVMLazy, using the root's store and lifecycle owners, and
 * shows the popup only for certain modes.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.feed.flexible.FlexiblePanelVM
import com.ss.android.ugc.aweme.feed.flexible.FlexibleRootFragment

/**
 * App 层伸缩面板工具，根据所在 [FlexibleRootFragment] 的面板状态决定是否展示弹窗。
 */
    object FlexiblePanelHelper {

        /**
         * 向上查找最近的 [FlexibleRootFragment]：
         * - 无 root：直接展示并返回 true。
         * - 有 root 且面板模式不是 3 或 6：不展示，返回 false。
         * - 有 root 且面板模式为 3 或 6：展示并订阅面板状态，返回 true。
         */
        @JvmStatic
        fun showPanelForFragment(fragment: Fragment, popup: Popup2): Boolean {
            // The chain starts at the fragment itself, so a fragment that is a
            // FlexibleRootFragment is its own root; it stops once parentFragment is null.
            val root = generateSequence<Fragment>(fragment) { it.parentFragment }
                .filterIsInstance<FlexibleRootFragment>()
                .firstOrNull()
            if (root == null) {
                popup.show()
                return true
            }
            val vmClass = FlexiblePanelVM::class
            val stateVM by AssemVMLazy(
                AssemVMSupport.vmOwnerOf(root, vmClass),
                { vmClass.java.name },
                AssemVMArgs(),
                AssemVMSupport.storeOwnerOf(root),
                AssemVMSupport.lifecycleOwnerOf(root),
                { root.defaultViewModelProviderFactory },
                { it },
            )
            val mode = stateVM.state.mode
            // Only modes 3 and 6 pass; for example, mode 1 returns false without showing the popup
            // or subscribing.
            return if (mode == 3 || mode == 6) {
                popup.show()
                // After showing, any change of the sheet state dismisses the popup.
                root.subscribe(stateVM, SheetStateProperty, SubscribeConfigs.defaultConfig(),
                    onChange = { popup.dismiss() })
                true
            } else {
                false
            }
        }
    }
