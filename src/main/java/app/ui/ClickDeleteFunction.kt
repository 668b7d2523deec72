/*
 * Wraps a fragment as an Int callback that deletes the fragment's current target video item. When
 * the fragment reports that confirmation is needed, the delete runs behind its check with code 3.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickDeleteFunction(obj: Any) : FunctionReferenceImpl(
    1,
    obj,
    LiveHighLightPageFragment::class.java,
    "onClickDelete",
    "onClickDelete(I)V",
    0
), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val fragment = receiver as LiveHighLightPageFragment
        // The Int argument is unused. The target is read here, before any deferred delete runs.
        val targetId = (fragment.stateHolder.state as LiveHighlightState).targetVideoItem.get()
        if (fragment.needsConfirm()) {
            fragment.runAfterCheck(3) { fragment.deleteItem(targetId) }
        } else {
            fragment.deleteItem(targetId)
        }
    }

}
