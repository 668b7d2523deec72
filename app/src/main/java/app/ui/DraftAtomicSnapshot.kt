/*
 * Holds the values captured under the view model's lock for the atomic draft save, which uses only
 * the first image URI.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class DraftAtomicSnapshot(val originalCreationId: String?, val imageUri: List<String>, val stashedModel: AIGCOfflineModel?, val stashedCreativeModel: CreativeModel?, val newCreativeInfo: CreativeInfo)
