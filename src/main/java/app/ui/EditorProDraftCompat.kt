/*
 * Immutable holder for a draft index, the previous music, a bundle, preview, challenge and
 * workspace references; every field defaults to 0 or null, so callers set only what they have.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace

data class EditorProDraftCompat(
    val draftToEditFrom: Int = 0,
    val mOldMusicModel: AVMusic? = null,
    val bundle: Bundle? = null,
    val editPreviewApi: EditPreviewApi2? = null,
    val stickerChallengeManager: ChallengeHandler? = null,
    val workspace: Workspace? = null,
)
