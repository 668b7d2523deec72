/*
 * Adds a title description component to the comment panel and always shows it, creating the
 * component in a coroutine launched on the panel's root fragment.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem

class CommentDesc : PanelRule2 {
    override fun shouldShow(param: TitlePanelParam): Boolean = true

    override fun attach(ctx: TitlePanelContext, parent: ViewGroup) {

        // The parent must be a FrameLayout, or this cast throws.
        val frameLayout = parent as FrameLayout
        val fragment = ctx.panelRootFragment

        CoroutineLauncher5.launch(fragment, block = {
            val assem = fragment.createAssem<TitlePanelDescAssem>()
            assem?.let {
                frameLayout.bindViews(it)
                (fragment as NewCommentFragment).childAssemList += it
            }
        })
    }
}
