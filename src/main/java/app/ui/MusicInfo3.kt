/*
 * A mutable record shared by a music task and its listeners: the ids and URL are inputs, and the
 * path, cache flag, error fields and progress are filled in as the task runs.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.music.AVMusic

data class MusicInfo(
    val context: Context?,
    val musicId: String?,
    val musicUrl: String?,
    var avMusic: AVMusic?,
    var musicPostUnavailable: Boolean?,
    var musicPath: String? = null,
    var useCache: Boolean = false,
    var errCode: Int? = null,
    var errMsg: String? = null,
    var exception: Exception? = null,
    var progress: Int = 0,
    val mobParams: MobParams
)
