/*
 * Reports the homepage enter event after a publish, wrapped in a trace section, and returns null.
 * The event uses the hot or follow enter type depending on isHotEnter. Only the follow case adds
 * casting connection state and id. The aweme is bound only when the view model's extraInfo is
 * non-null.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainpagefragment.assem.SocialPublishLandingAssem
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel
import java.util.concurrent.Callable

class PublishLandingTask(
    private val isHotEnter: Boolean,
    private val reason: String,
    private val assem: SocialPublishLandingAssem
) : Callable<Any?> {
    override fun call(): Any? {
        TraceSection.begin("SocialPublishLandingAssem@5578.changeToMainTabAfterPublish\$2")

        val enterFrom = if (isHotEnter) "enter_homepage_hot" else "enter_homepage_follow"
        HomepageEventBuilder(enterFrom).apply {
            action("publish")
            trigger("publish")
            reason(reason)
            if (enterFrom == "enter_homepage_follow") {
                val connection = TranslationState4.connection
                // A null connection counts as not connected and gives an empty casting id.
                val isConnected = connection?.isConnected == true
                connected(isConnected)
                castingId(connection?.getCastingId() ?: "")
            }
            if ((assem.dataViewModelLazy.value as HomePageDataViewModel?)?.extraInfo != null) {
                bindAweme((assem.dataViewModelLazy.value as HomePageDataViewModel?)?.extraInfo)
            }
        }.also { evt ->
            evt.report()
        }

        TraceSection.end("SocialPublishLandingAssem@5578.changeToMainTabAfterPublish\$2")
        return null
    }
}
