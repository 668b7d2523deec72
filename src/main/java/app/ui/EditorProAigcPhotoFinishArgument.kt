/*
 * Carries the state passed on when an AIGC photo shot finishes, with bitmap holding the path of
 * the moved JPEG file.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

internal data class EditorProAigcPhotoFinishArgument(
    val shortVideoContext: ShortVideoContext,
    val isBackPressed: Boolean,
    val recordData: MultiEditVideoStatusRecordData? = null,
    val curShootingSegments: RecordSegmentList? = null,
    val isRetakeMode: Boolean = false,
    val retakeIndex: Int = 0,
    val isPip: Boolean = false,
    val isOriginalNowsMode: Boolean = false,
    val bitmap: String
)
