/*
 * Shows the page on top of the stack, reusing a cached container or building a new one. Containers
 * are cached in fragment.pendingViews by page. New assems join fragment.childAssems and leave it
 * when their wrapper fragment is destroyed.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * 根据页面栈顶部的页面更新各子页面的显示状态。
 *
 * 目标页面已在缓存中时显示它，并隐藏其余页面；
 * 否则创建 [FrameLayout] 作为容器加入视图树并记入缓存，再异步构建该页面的内容。
 */
internal class PageVisibilityUpdater(
    private val fragment: MixStudioBaseFragment
) : (Any?, List<MixStudioPage>) -> Unit {
    override fun invoke(
        state: Any?,
        pages: List<MixStudioPage>
    ) {
        // last() throws on an empty stack, so callers must pass at least one page.
        val switchPage = pages.last()

        var switchSuccess = false

        // One pass shows the match and hides every other cached container.
        for ((key, value) in fragment.pendingViews) {
            if (key == switchPage) {
                ViewVisibilityUtils.setVisibility(View.VISIBLE, value)
                switchSuccess = true
            } else {
                ViewVisibilityUtils.setVisibility(View.INVISIBLE, value)
            }
        }

        // With no match, every existing container is already hidden; without a context nothing is
        // built.
        if (switchSuccess) return
        val context = fragment.context ?: return

        val container = FrameLayout(context).apply {
            this.id = View.generateViewId()

            if (switchPage == MixStudioPage.HOME) {
                this.setBackgroundColor(
                    ThemeAttrResolver.resolveColor(
                        R.attr.yx,
                        context
                    ) ?: Color.TRANSPARENT
                )
            }
        }
        fragment.container?.addView(container)
        // Cached before its content exists, so a repeated call for this page just shows it rather
        // than building another.
        fragment.pendingViews[switchPage] = container

        fragment.launch {
            val assem = fragment.getController(switchPage)
                .createAssem()
                .also {
                    fragment.childAssems.add(it)
                }
                .initialize()

            val pageContainer = container
            // Minimal fragment that gives the assem this container; its onDestroy unregisters and
            // detaches the assem.
            val tempFragment = object : Fragment(), MixStudioFragment {
                override val container: ViewGroup?
                    get() = pageContainer

                override fun onDestroy() {
                    this@PageVisibilityUpdater.fragment.childAssems.remove(assem)
                    assem.onFragmentDetach()
                    super.onDestroy()
                }
            }

            val view = assem.onCreateView(tempFragment)

            container.addView(view)
            assem.onAttachView(fragment, view);
        }
    }
}
