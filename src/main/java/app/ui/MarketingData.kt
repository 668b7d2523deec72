/*
 * Pairs a room type with a badge and a duration; each instance gets a fresh random UUID id by
 * default.
 */
package app.ui

import java.util.UUID

data class MarketingData(
    val identifier: LiveRoomType,
    val model: MarketingBadge,
    val duration: Long,
    val id: String = UUID.randomUUID().toString()
)
