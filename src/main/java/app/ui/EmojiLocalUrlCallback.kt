/*
 * Turns an Emoji lookup result into a file URL for the emoji's unzipped local copy, or null. The
 * path is built from the channel directory, a static or animate subfolder, the emoji id and the
 * file type. The URL is returned only if that file exists on disk.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

class EmojiLocalUrlCallback(
    private val emojiId: Long,
    private val callback: (UrlModel?) -> Unit,
) : Function1<Emoji?, Unit> {

    /**
     * Fixed at false, so the animate folder and animateType are used.
     */
    private val useStaticType: Boolean = false

    override fun invoke(emoji: Emoji?) {
        // A null emoji skips the disk check entirely.
        if (emoji == null) {
            callback(null)
            return
        }

        val fileType = if (useStaticType) emoji.staticType else emoji.animateType
        val channelManager = pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)
        // For emojiId 42 this gives "<channelDir>/unzip/animate/42.<animateType>".
        val localPath = buildString {
            append("${channelManager?.getChannelDir()}/unzip/")
            append(if (useStaticType) "static/" else "animate/")
            append(emojiId)
            append(".")
            append(fileType)
        }

        if (LocalFile(localPath).exists()) {
            callback(UrlModel().apply {
                urlList = arrayListOf("file://$localPath")
                uri = "file://$localPath"
            })
        } else {
            callback(null)
        }
    }
}
