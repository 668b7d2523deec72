/*
 * After a 3-second delay, looks up the IGroupNotifyPage plugin. If it is present, the task fills
 * the given view with the plugin's page, tells the page its view was created, and sets full-width,
 * wrap-height layout params. Without the plugin, only the trace calls run.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.df.GroupNotifyContainerFragment
import com.ss.android.ugc.aweme.df.IGroupNotifyPage
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class GroupNotifyViewTask(
    private val fragment: GroupNotifyContainerFragment,
    private val view: View,
    private val hostFragment: GroupNotifyContainerFragment,
    private val bundle: Bundle?,
) {
    suspend fun run() {
        val traceName = "GroupNotifyContainerFragment@e135.onViewCreated\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1"
        TraceLogger.begin(traceName)
        DelayHelper2.delay(3000L)
        val spi =  pluggableSpi(IGroupNotifyPage::class.java)
        if (spi != null) {
            // The cast assumes the plugin is a GroupNotifyPage, and any other implementation
            // throws here.
            val notifyPage = spi as GroupNotifyPage
            val container = fragment.notifyContainer
            if (container != null) {
                // The view is attached only when the fragment has a container and the view is a
                // ViewGroup; otherwise this step is skipped.
                if (view is ViewGroup) {
                    ViewUtils5.attachTo(container, view)
                }
            }
            // The page's view is added only if the host view is a FrameLayout, but onViewCreated
            // below is called either way.
            if (view is FrameLayout) {
                view.addView(
                    notifyPage.createView(ViewUtils5.getInflater(view.getContext()), view, bundle)
                )
            }
            notifyPage.onViewCreated(bundle, view, hostFragment)
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            val layoutParams = FrameLayout.LayoutParams(-1, -2)
            ViewUtils5.applyLayoutParams(view, layoutParams)
        }
        TraceLogger.end(traceName)
    }
}
