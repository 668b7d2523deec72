/*
 * Handles the two outcomes of e-commerce intent inference after the user finishes dragging a rect
 * in the visual search background fragment: kind 0 receives the inference float array and kind 1
 * receives the error. Both paths end by asking the fragment's background view model to search the
 * same rect with the user-draw action and drag trigger, passing the uuid. The success path first
 * replaces the rect's tags, and the error path first logs and reports the failure.
 */
package Y

import app.ui.Consumer
import app.ui.CoroutineLauncher
import app.ui.ErrorCode
import app.ui.InferenceAction
import app.ui.InferenceTimer
import app.ui.InferenceTimerRegistry
import app.ui.InferenceTrigger
import app.ui.ListUtils
import app.ui.NormalizedRect
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.VisualSearchException
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMObjectTag

open class RectDragConsumer(
    rect: NormalizedRect?,
    fragment: VisualSearchBackgroundFragmentV2?,
    uuid: String?,
    @JvmField val kind: Int,
) : Consumer {
    /**
     * Typed Any, but both handlers cast it to VisualSearchBackgroundFragmentV2.
     */
    @JvmField
    var fragment: Any? = fragment

    @JvmField
    var rect: Any? = rect

    @JvmField
    var uuid: String? = uuid

    /**
     * The array must hold at least one element. Its first value becomes the tag's number, and
     * ecomScene fills both of the tag's string slots.
     */
    private fun acceptDraggingEnd(result: Any?) {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.initRectListeners$1$onDraggingEnd$1")
        val array = result as FloatArray
        val rectUuid = uuid
        // With no uuid, no timer is looked up. With a uuid that has no registered timer, the safe
        // call leaves it unmarked.
        if (rectUuid != null) {
            val timer = (InferenceTimerRegistry.timers as LinkedHashMap<Any?, Any?>)[rectUuid] as InferenceTimer?
            timer?.setInferenceEndMoment()
        }
        val scene = (fragment as VisualSearchBackgroundFragmentV2).ecomScene
        val tag = MMObjectTag(scene, scene, array[0].toDouble())
        (rect as NormalizedRect).tags = ListUtils.listOfArray(tag)
        (fragment as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(
            rect as NormalizedRect,
            InferenceAction.USER_DRAW.value,
            InferenceTrigger.DRAG.value,
            uuid,
        )
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.initRectListeners$1$onDraggingEnd$1")
    }

    /**
     * The rect's tags are not changed here, so the follow-up search uses whatever tags the rect
     * already had.
     */
    private fun acceptDraggingError(result: Any?) {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.initRectListeners$1$onDraggingEnd$2")
        val throwable = result as Throwable?
        val exception = throwable as? VisualSearchException
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("[drag]ecom intent infer error: [")
                .append(exception?.errorCode)
                .append(']')
                .append(throwable?.message),
        )
        val action = InferenceAction.USER_DRAW
        // This falls back to CLASS_CAST_ERROR when the throwable is not a VisualSearchException or
        // its code is null.
        val errorCode = exception?.errorCode ?: ErrorCode.CLASS_CAST_ERROR
        CoroutineLauncher.launchJsonRequest(
            "visual_search_ecom_intent_fetch_error",
        ) {
            putSanitized("invoke_source", action.value)
            putSanitized("error_code", errorCode.value)
        }
        (fragment as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(
            rect as NormalizedRect,
            action.value,
            InferenceTrigger.DRAG.value,
            uuid,
        )
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.initRectListeners$1$onDraggingEnd$2")
    }

    /**
     * Only kinds 0 and 1 are dispatched; any other value does nothing.
     */
    final override fun accept(t: Any?) {
        when (kind) {
            0 -> acceptDraggingEnd(t)
            1 -> acceptDraggingError(t)
        }
    }
}
