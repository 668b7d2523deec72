/*
 * Groups an optional cover URL, title, description, create info, base item and a string map,
 * mobExtra, for a publish panel; every field defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.SingleBulletinItemCreateInfo
import java.util.HashMap

data class BulletinPublishPanelInfo(
    val coverUrl: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val createInfo: SingleBulletinItemCreateInfo? = null,
    val baseItem: BulletinBaseItem? = null,
    val mobExtra: HashMap<String, String>? = null
)
