/*
 * Bundles a chat message with a nullable id, title, user count and cover.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class ShareEffectPowerItem(
    val message: ChatMessage4,
    val id: String?,
    val title: String?,
    val userCount: Long?,
    val cover: UrlModel?,
)
