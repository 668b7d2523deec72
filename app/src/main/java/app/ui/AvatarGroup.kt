/*
 * Describes an avatar group, and every field is nullable with a zero, null or empty-list default.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ImageUrlModel

data class AvatarGroup(
        val maxDisplayCount: Int? = 0,
        val totalCount: Int? = 0,
        val position: String? = null,
        val urlList: List<ImageUrlModel>? = emptyList()
)
