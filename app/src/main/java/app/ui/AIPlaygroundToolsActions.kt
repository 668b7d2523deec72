/*
 * Bundles a callback that supplies the current creative model, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class AIPlaygroundToolsActions(
    val getCreativeModel: () -> CreativeModel?,
)
