/*
 * Carries the state passed on when an editor-pro recording finishes; only the context and the
 * back-press flag are required.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

internal data class EditorProRecordFinishArgument(
    val shortVideoContext: ShortVideoContext,
    val isBackPressed: Boolean,
    val recordData: MultiEditVideoStatusRecordData? = null,
    val curShootingSegments: RecordSegmentList? = null,
    val isRetakeMode: Boolean = false,
    val retakeIndex: Int = -1,
    val isPip: Boolean = false,
    val isOriginalNowsMode: Boolean = false
)
