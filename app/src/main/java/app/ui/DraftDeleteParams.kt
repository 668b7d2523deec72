/*
 * Bundles a draft with its delete flags and the optional suspend hooks that a deletion invokes at
 * fixed points.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class DraftDeleteParams(
    val draft: AwemeDraft,
    val extraInfo: DraftDeleteExtraInfo,
    val deletePersistentFile: Boolean = true,
    val deleteCacheFile: Boolean = false,
    val dbDeletedAction: (suspend () -> Unit)? = null,
    val fileDeletedAction: (suspend () -> Unit)? = null,
    val fileDeleteLatch: (suspend () -> Unit)? = null,
)
