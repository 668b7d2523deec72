/*
 * Wraps a light-interaction click as a suspend function value whose argument is ignored; each call
 * runs dispatchClick, reset and the result report in that order, between TraceLogger begin and end
 * markers that use the same tag.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import java.io.Serializable

/** Sends a light interaction on click, then resets the manager and reports the result. */
class LightInteractionClickHook(
    val uid: String?,
    val resourceName: String?,
    val logParams: Map<String, String>?,
    val attachment: AttachmentComponent?,
    val referenceVideo: Serializable?,
    val position: Int?,
    val reportSource: String?,
    val context: Context,
    val isFollowing: Boolean,
    val label: String?,
    val anchorView: View?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("LightInteractionLegacyRelationBtnService@10ef.getOnClickHook$2$1")
        // Forwards the constructor fields by position with the second and fifth slots passed as
        // null, and builds ClickResultHandler from a subset of the same fields.
        LightInteractionManager.instance.dispatchClick(
            uid, null, resourceName, logParams, null, attachment, referenceVideo, position,
            ClickResultHandler(uid, resourceName, context, isFollowing, label, logParams, anchorView)
        )
        LightInteractionManager.instance.reset()
        // Runs after reset and uses only reportSource and logParams.
        LightInteractionReporter.reportResult(reportSource, logParams)
        TraceLogger.end("LightInteractionLegacyRelationBtnService@10ef.getOnClickHook$2$1")
    }
}
