/*
 * Immutable holder for the sixteen values a playbook detail header shows, with nullable content
 * and author; being a data class, equality and copy cover every field.
 */
package app.ui

import webcast.data.multi_guest_play.PlaybookContent
import webcast.data.multi_guest_play.SimpleUser

data class PlaybookDetailHeaderItem(
    val playbookId: Long,
    val content: PlaybookContent?,
    val authorInfo: SimpleUser?,
    val totalFavorites: Long,
    val totalUsage: Long,
    val updateTime: Long,
    val isUpdatedVersion: Boolean,
    val isMyFavorite: Boolean,
    val isEditable: Boolean,
    val visible: Int,
    val isEditClickable: Boolean,
    val isMyCreate: Boolean,
    val isAIGenerate: Boolean,
    val showAuthor: Boolean,
    val showFavoritesAndUsed: Boolean,
    val canReportUGCLog: Boolean
)
