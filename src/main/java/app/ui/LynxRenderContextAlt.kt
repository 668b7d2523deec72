/*
 * Same eight fields as LynxRenderContext but a distinct type. Equality and hashing come from the
 * data class, while toString is written by hand.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.feed.model.Aweme

data class LynxRenderContextAlt(
    val context: Context,
    val aweme: Aweme,
    val lynxSchema: String,
    val accessKey: String,
    val channel: String,
    val renderOption: CardConfig4,
    val adHybridContainerManager: IAdHybridContainerManager,
    val preloadModel: AdHybridPreloadModel
) {
    /**
     * The printed label reads LynxRenderContext, so output from both types looks alike. Every
     * field is printed, the access key included.
     */
    override fun toString(): String =
        "LynxRenderContext(context=$context, aweme=$aweme, lynxSchema=$lynxSchema, accessKey=$accessKey, " +
            "channel=$channel, renderOption=$renderOption, adHybridContainerManager=$adHybridContainerManager, " +
            "preloadModel=$preloadModel)"
}
