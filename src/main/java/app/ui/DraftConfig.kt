/*
 * Holds the draft settings for one feature. saveScene and saveFrom are required.
 * onLocalDraftRouted has no default, so callers must pass it explicitly, even as null. All other
 * callbacks default to null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class DraftConfig(
    val saveScene: String,
    val saveFrom: Int,
    val enableDraftRouter: ((CreativeModel) -> Boolean)? = null,
    val skipBackToDraftBox: ((CreativeModel) -> Boolean)? = null,
    val onLocalDraftDeleted: ((CreativeModel) -> Unit)? = null,
    val onLocalDraftRestored: DraftRestoreStep<Any>? = null,
    val onLocalDraftRouted: DraftRouteConfig?,
    val onLocalDraftSaved: ((CreativeModel) -> Unit)? = null,
    val onLocalDraftRestoreFailed: ((CreativeModel, Map<String, String>) -> Unit)? = null,
)
