/*
 * Ties an optional emoji config and a mutable inbox-entered flag to one uid.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiJsonConfig

internal data class BufferedCache(
    val uid: String,
    var haveEnteredInbox: Boolean,
    val buffer: BulletinEmojiJsonConfig?
)
