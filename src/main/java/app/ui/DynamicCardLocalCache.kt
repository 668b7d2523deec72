/*
 * Immutable pairing of a selected effect ID with its non-null template.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate

data class DynamicCardLocalCache(
    val selectedEffectId: String, val template: DynamicCardTemplate,
)
