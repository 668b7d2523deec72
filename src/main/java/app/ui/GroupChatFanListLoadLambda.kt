/*
 * After a fixed three-second wait, attaches the fan group list fragment into the given frame
 * layout, but only when the group chat open platform service factory can be obtained. Before
 * attaching, the view held by the shared reference is detached from its parent so that it no
 * longer shows in place of the list.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.openplatform.IGroupChatOpenPlatformServiceFactory
import kotlinx.coroutines.CoroutineScope

class GroupChatFanListLoadLambda(
    private val viewRef: ObjectRef<View?>,
    private val wrapper: FanGroupOpenPlatformWrapper,
    private val fragment: Fragment,
    private val layout: FrameLayout,
    private val defaultGroupName: String,
    private val groupType: Int,
    private val enterInfo: EnterInfo2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("GroupChatOpenPlatformServiceWrapper@ce08.loadFanGroupListAssem\$lambda\$3\$lambda\$2\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1")
        DelayHelper.delay(3000L)
        val factory = pluggableSpi(IGroupChatOpenPlatformServiceFactory::class.java)
        // A null factory means nothing is removed and nothing is attached, so the referenced view
        // stays on screen.
        if (factory != null) {
            val v = viewRef.element
            val p = v?.parent
            // A null view, a view with no parent, or a parent that is not a ViewGroup is left
            // alone, but the attach still goes ahead.
            if (p is ViewGroup) {
                ViewUtils2.removeChild(viewRef.element as View, p)
            }
            wrapper.attachGroupFragment(layout.id, groupType, fragment, enterInfo, defaultGroupName)
        }
        TraceSection.end("GroupChatOpenPlatformServiceWrapper@ce08.loadFanGroupListAssem\$lambda\$3\$lambda\$2\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1")
    }
}
