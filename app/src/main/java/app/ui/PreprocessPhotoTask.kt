/*
 * Holds one photo's preprocessing input, the path its result must end at, and the lazily created
 * coroutine that does the work.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.Deferred

data class PreprocessPhotoTask(
    val mediaModel: MediaModel,
    val creativeInfo: CreativeInfo,
    val copyFilePath: String,
    var job: Deferred<Unit>? = null
)
