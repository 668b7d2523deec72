/*
 * Holds one media group with an id and a name, listing all its resources together and also split
 * into images and videos.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

data class MediaBucket(
    val id: String,
    val name: String,
    val allResources: List<SocMediaResource>,
    val imageResources: List<SocMediaResource>,
    val videoResources: List<SocMediaResource>
)
