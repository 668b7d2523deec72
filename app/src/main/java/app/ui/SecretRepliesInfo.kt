/*
 * Bundles secret replies, their count and current Aweme; defaults are empty list and zero.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SecretRepliesInfo(
    val shouldShowFullscreenList: Boolean = false,
    val secretReplies: MutableList<SecretReplyItem> = mutableListOf(),
    val currAweme: Aweme? = null,
    val numSecretReplies: Int? = 0
)
