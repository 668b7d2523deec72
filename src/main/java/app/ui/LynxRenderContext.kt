/*
 * Immutable value that carries the inputs for a card render as one object. As a data class, it
 * compares, hashes and prints by all eight fields.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.feed.model.Aweme

data class LynxRenderContext(
    val context: Context,
    val aweme: Aweme,
    val lynxSchema: String,
    val accessKey: String,
    val channel: String,
    val renderOption: CardConfig4,
    val adHybridContainerManager: IAdHybridContainerManager,
    val preloadModel: AdHybridPreloadModel
)
