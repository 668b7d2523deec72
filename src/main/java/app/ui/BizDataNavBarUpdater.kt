/*
 * Sets the trailing icon of the profile identifier page's nav bar from parsed business data.
 * updateNavBarEnd first checks that the fragment is still attached and has a view. It then
 * resolves an icon from the data's local icon and the component id, and fills a TuxIconConfig with
 * that icon. It adds a click handler for each router action and passes the config to navFragment's
 * nav bar. Trace begin and end calls wrap the whole call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import kotlin.jvm.internal.AwS134S0400000_12

class BizDataNavBarUpdater(
    private val fragment: ProfileIdentifierFragment,
    private val bizData: Any?,
    private val context: Context,
    private val components: ProfileComponents,
    private val navFragment: ProfileIdentifierFragment,
) {
    fun updateNavBarEnd() {
        val TAG = "ProfileIdentifierPage"
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildNavBarEnd${'$'}1${'$'}1${'$'}invokeSuspend${'$'}${'$'}inlined${'$'}parseBizData${'$'}2")
        if (fragment.isAdded && fragment.view != null) {
            // bizData must be a BizBaseData; any other value, including null, makes this cast
            // throw.
            val data = bizData as BizBaseData
            val icon = data.icon
            val resource = TuxIconResolver.resolveIcon(context, icon?.localIcon, null, components.componentId, "")
            // When no icon resolves, the nav bar is left as it was.
            if (resource != null) {
                val n = TuxIconConfig()
                n.reset()
                n.iconResId = resource.iconRawRes
                n.showIcon = true
                
                val actions = components.actions
                if (actions != null) {
                    // onClick is called once per action of type "router"; actions of any other
                    // type are skipped.
                    for (action in actions) {
                        if (action.type == "router") {
                            n.onClick(AwS134S0400000_12(navFragment, context, action, components, 12))
                        }
                    }
                }
                
                val navBar = navFragment.navBar
                navBar?.LIZ(n)
            }
        } else {
            // A detached fragment or a missing view only logs, so nothing is built.
            Logger3.log(TAG, "Fragment not attached, skip onResult")
        }
        TraceLogger.end("ProfileIdentifierFragment@f464.buildNavBarEnd${'$'}1${'$'}1${'$'}invokeSuspend${'$'}${'$'}inlined${'$'}parseBizData${'$'}2")
    }
}
