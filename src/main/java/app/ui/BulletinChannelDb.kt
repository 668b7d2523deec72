/*
 * Holds the three optional parts of one bulletin board channel, which BulletinChannelDao writes
 * and the loader reads back.
 */
package app.ui

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelBase
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelContent
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelSetting

data class BulletinChannelDb(
    val channelBase: BulletinChannelBase?,
    val channelContent: BulletinChannelContent?,
    val channelSetting: BulletinChannelSetting?
) {
    /**
     * Labels the fields bulletinChannelBase, bulletinChannelContent and bulletinChannelSetting
     * instead of using the property names.
     */
    override fun toString(): String =
        "BulletinChannelDB(bulletinChannelBase=$channelBase, bulletinChannelContent=$channelContent, bulletinChannelSetting=$channelSetting)"
}
