/*
 * Wraps a fragment as an Int callback that downloads the current item. When the fragment reports
 * that confirmation is needed, the download is deferred behind its check with code 2.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickDownloadFunction(obj: Any) : FunctionReferenceImpl(
    1,
    obj,
    LiveHighLightPageFragment::class.java,
    "onClickDownload",
    "onClickDownload(I)V",
    0
), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val fragment = receiver as LiveHighLightPageFragment
        if (fragment.needsConfirm()) {
            fragment.runAfterCheck(2) { fragment.downloadItem() }
        } else {
            fragment.downloadItem()
        }
    }

}
