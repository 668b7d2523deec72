/*
 * Groups a run id with a subject typed over results and a nullable last failed node tag that can
 * be swapped atomically.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.NodeTag
import java.util.concurrent.atomic.AtomicReference

data class ResultStream(
    val runId: Long,
    val subject: DownloadListener4<ContentUnderstandingResult>,
    val lastFailedNodeTag: AtomicReference<NodeTag?>,
)
