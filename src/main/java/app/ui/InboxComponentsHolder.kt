/*
 * Builds inbox components data once, when the object loads, from DefaultBannerComponents;
 * lazyItems returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.ab.FcpInboxComponentsData
import com.ss.android.ugc.aweme.notification.ab.InboxComponentsPriorityData

object InboxComponentsHolder {

    val componentsData = FcpInboxComponentsData(
        InboxComponentsPriorityData(DefaultBannerComponents.defaultComponents)
    )

    val lazyItems by lazy { componentsData }
}
