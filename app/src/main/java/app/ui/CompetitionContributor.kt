/*
 * Holds a user id, a score and an optional image model together.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class CompetitionContributor(
    val uid: Long,
    val score: Long,
    val avatarUrls: ImageModel?
)
