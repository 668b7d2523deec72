/*
 * Turns the result of an e-commerce intent inference into a search request on the visual search
 * background fragment, with type choosing one of four handlers. Types 0 and 2 receive a FloatArray
 * score after a doodle or a screen tap. They stamp the session timer, tag the query rect and issue
 * the search. Types 1 and 3 receive a Throwable for the same two gestures, log and report it, then
 * issue the same search without a tag. When an adjustment marker is present, every branch first
 * records the pre-adjustment rect and uses an adjusted source.
 */
package Y

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMObjectTag
import app.ui.CompositeTarget
import common.Consumer
import common.ErrorCode
import common.EventReporter
import app.ui.InferenceAction
import common.InferenceSource
import common.InferenceTimerRegistry
import common.ListUtils
import app.ui.NormalizedRect
import common.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.VisualSearchException
import kotlin.jvm.internal.AwS368S0200000_9

// Captured variables become instance fields; what each slot holds depends on the type.
open class VisualSearchCallback : Consumer {
    /**
     * Selects the branch in accept and, in each constructor, the slot layout. accept expects 0 and
     * 1 to be built by the first constructor and 2 and 3 by the second, because its casts follow
     * those layouts.
     */
    val type: Int
    var slot1: Any? = null
    var slot2: Any? = null
    var slot3: Any? = null
    /**
     * Key into InferenceTimerRegistry.timers, also passed through to handleSearchQuery; when it is
     * null, the timer stamp is skipped.
     */
    var fragmentEndSessionId: String? = null
    /**
     * Copied to sharedVM.beforeAdjustedRect on the adjusted path. It is a NormalizedRect for types
     * 0 and 1, and a CompositeTarget whose rect is read for types 2 and 3.
     */
    var beforeAdjusted: Any? = null

    /**
     * Doodle handlers. Type 0 puts the fragment in slot1, rect (the query) in slot2 and rect2 (the
     * marker) in slot3. Any other type puts rect in slot1 as the marker, the fragment in slot2 and
     * rect2 in slot3 as the query, so a type 1 caller passes the two rects in swapped roles.
     */
    constructor(rect: NormalizedRect?, rect2: NormalizedRect?, rect3: NormalizedRect?, fragment: VisualSearchBackgroundFragmentV2?, sessionId: String?, type: Int) {
        this.type = type
        when (type) {
            0 -> {
                this.fragmentEndSessionId = sessionId
                this.slot1 = fragment
                this.slot2 = rect
                this.slot3 = rect2
                this.beforeAdjusted = rect3
            }
            else -> {
                this.slot1 = rect
                this.slot2 = fragment
                this.slot3 = rect2
                this.fragmentEndSessionId = sessionId
                this.beforeAdjusted = rect3
            }
        }
    }

    /**
     * Tap handlers. Type 2 puts the fragment in slot1, rect in slot2 and the ValueBox marker in
     * slot3. Any other type puts ref in slot1, the fragment in slot2 and rect in slot3, so here
     * rect is the query in both layouts.
     */
    constructor(rect: NormalizedRect?, fragment: VisualSearchBackgroundFragmentV2?, target: CompositeTarget?, sessionId: String?, ref: ValueBox<*>?, type: Int) {
        this.type = type
        when (type) {
            2 -> {
                this.fragmentEndSessionId = sessionId
                this.slot1 = fragment
                this.slot2 = rect
                this.slot3 = ref
                this.beforeAdjusted = target
            }
            else -> {
                this.slot1 = ref
                this.slot2 = fragment
                this.slot3 = rect
                this.fragmentEndSessionId = sessionId
                this.beforeAdjusted = target
            }
        }
    }

    /**
     * Runs the handler picked by type and does nothing for any other value; each branch is wrapped
     * in TraceLogger begin/end calls with its own label.
     */
    final override fun accept(p0: Any?) {
        when (type) {
            0 -> {
                TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.initRectListeners\$3\$onDoodleEnd\$1")
                val floatArray = p0 as FloatArray
                // Marks the end of inference on the timer registered under this session, if any;
                // only the two success branches do this.
                this.fragmentEndSessionId?.let { InferenceTimerRegistry.timers[it]?.also { timer -> timer.setInferenceEndMoment() } }
                // Only the first score is read, so the array needs at least one element. For
                // example, [0.82f] builds one tag with ecomScene as its first two arguments and
                // 0.82 as its third, replacing the rect's objectTags with that single-item list.
                val objectTagItem = MMObjectTag(
                    (this.slot1 as VisualSearchBackgroundFragmentV2).ecomScene,
                    (this.slot1 as VisualSearchBackgroundFragmentV2).ecomScene,
                    floatArray[0].toDouble()
                )
                (this.slot2 as NormalizedRect).objectTags = ListUtils.listOf(objectTagItem)
                // A null marker means the doodle rect was not adjusted, so the query uses the
                // plain DOODLE source. Otherwise the pre-adjustment rect is recorded first and the
                // source becomes "doodle_adjusted".
                if (this.slot3 == null) {
                    val backgroundVM = (this.slot1 as VisualSearchBackgroundFragmentV2).backgroundVM
                    if (backgroundVM != null) {
                        backgroundVM.handleSearchQuery(
                            this.slot2 as NormalizedRect,
                            InferenceAction.USER_CIRCLE_DOODLE.value,
                            InferenceSource.DOODLE.value,
                            this.fragmentEndSessionId
                        )
                    }
                } else {
                    // Either view model may be null, and each missing one skips only its own step,
                    // so the search can go out without the pre-adjustment rect being recorded.
                    val detailSharedVM = (this.slot1 as VisualSearchBackgroundFragmentV2).sharedVM
                    if (detailSharedVM != null) {
                        detailSharedVM.beforeAdjustedRect = this.beforeAdjusted as NormalizedRect?
                    }
                    val backgroundVM2 = (this.slot1 as VisualSearchBackgroundFragmentV2).backgroundVM
                    if (backgroundVM2 != null) {
                        backgroundVM2.handleSearchQuery(
                            this.slot2 as NormalizedRect,
                            InferenceAction.USER_CIRCLE_DOODLE.value,
                            "doodle_adjusted",
                            this.fragmentEndSessionId
                        )
                    }
                }
                TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.initRectListeners\$3\$onDoodleEnd\$1")
            }
            1 -> {
                TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.initRectListeners\$3\$onDoodleEnd\$2")
                // p0 may be null; in that case the logged error code and message are both null and
                // the reported code falls back.
                val th = p0 as Throwable?
                val visualSearchException = th as? VisualSearchException
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("[doodle]ecom intent infer error: [")
                        .append(visualSearchException?.errorCode)
                        .append(']')
                        .append(th?.message)
                )
                val action = InferenceAction.USER_CIRCLE_DOODLE
                // Falls back to CLASS_CAST_ERROR when the throwable is not a VisualSearchException
                // or carries a null errorCode; otherwise the exception's own code is reported.
                val errorCode = visualSearchException?.errorCode ?: ErrorCode.CLASS_CAST_ERROR
                EventReporter.report(
                    "visual_search_ecom_intent_fetch_error",
                    AwS368S0200000_9(action, errorCode, 107)
                )
                // In this layout slot1 is the marker and slot2 the fragment. The query rect in
                // slot3 is cast as nullable, so a null rect is handed on to handleSearchQuery.
                if (this.slot1 == null) {
                    val backgroundVM3 = (this.slot2 as VisualSearchBackgroundFragmentV2).backgroundVM
                    if (backgroundVM3 != null) {
                        backgroundVM3.handleSearchQuery(
                            this.slot3 as NormalizedRect?,
                            action.value,
                            InferenceSource.DOODLE.value,
                            this.fragmentEndSessionId
                        )
                    }
                } else {
                    val detailSharedVM2 = (this.slot2 as VisualSearchBackgroundFragmentV2).sharedVM
                    if (detailSharedVM2 != null) {
                        detailSharedVM2.beforeAdjustedRect = this.beforeAdjusted as NormalizedRect?
                    }
                    val backgroundVM4 = (this.slot2 as VisualSearchBackgroundFragmentV2).backgroundVM
                    if (backgroundVM4 != null) {
                        backgroundVM4.handleSearchQuery(
                            this.slot3 as NormalizedRect?,
                            action.value,
                            "doodle_adjusted",
                            this.fragmentEndSessionId
                        )
                    }
                }
                TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.initRectListeners\$3\$onDoodleEnd\$2")
            }
            2 -> {
                TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.onScreenClick\$1")
                // Same steps as the doodle success branch, but with USER_TAP and the CLICK source.
                val floatArray2 = p0 as FloatArray
                this.fragmentEndSessionId?.let { InferenceTimerRegistry.timers[it]?.also { timer -> timer.setInferenceEndMoment() } }
                val objectTagItem2 = MMObjectTag(
                    (this.slot1 as VisualSearchBackgroundFragmentV2).ecomScene,
                    (this.slot1 as VisualSearchBackgroundFragmentV2).ecomScene,
                    floatArray2[0].toDouble()
                )
                (this.slot2 as NormalizedRect).objectTags =
                    ListUtils.listOf(objectTagItem2)
                // Here the marker is a ValueBox. An empty element picks the plain CLICK source; a
                // filled one stores the CompositeTarget's rect as the pre-adjustment rect and
                // switches to "click_adjusted".
                if ((this.slot3 as ValueBox<*>).element == null) {
                    (this.slot1 as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(
                        this.slot2 as NormalizedRect,
                        InferenceAction.USER_TAP.value,
                        InferenceSource.CLICK.value,
                        this.fragmentEndSessionId
                    )
                } else {
                    (this.slot1 as VisualSearchBackgroundFragmentV2).sharedVM?.beforeAdjustedRect =
                        (this.beforeAdjusted as CompositeTarget).rect
                    (this.slot1 as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(
                        this.slot2 as NormalizedRect,
                        InferenceAction.USER_TAP.value,
                        "click_adjusted",
                        this.fragmentEndSessionId
                    )
                }
                TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.onScreenClick\$1")
            }
            3 -> {
                TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.onScreenClick\$2")
                // Mirrors the doodle error branch with a "[tap]" log prefix, the USER_TAP action
                // and click sources; no timer is stamped here.
                val th2 = p0 as Throwable?
                val visualSearchException2 = th2 as? VisualSearchException
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("[tap]ecom intent infer error: [")
                        .append(visualSearchException2?.errorCode)
                        .append(']')
                        .append(th2?.message)
                )
                val action2 = InferenceAction.USER_TAP
                val errorCode2 = visualSearchException2?.errorCode ?: ErrorCode.CLASS_CAST_ERROR
                EventReporter.report("visual_search_ecom_intent_fetch_error",
                    AwS368S0200000_9(action2, errorCode2, 107))
                // In this layout slot1 holds the ValueBox marker and slot2 the fragment, reversed
                // from the tap success branch.
                if ((this.slot1 as ValueBox<*>).element == null) {
                    (this.slot2 as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(this.slot3 as NormalizedRect?,
                        action2.value, InferenceSource.CLICK.value, this.fragmentEndSessionId)
                } else {
                    (this.slot2 as VisualSearchBackgroundFragmentV2).sharedVM?.beforeAdjustedRect = (this.beforeAdjusted as CompositeTarget).rect
                    (this.slot2 as VisualSearchBackgroundFragmentV2).backgroundVM?.handleSearchQuery(this.slot3 as NormalizedRect?,
                        action2.value, "click_adjusted", this.fragmentEndSessionId)
                }
                TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.onScreenClick\$2")
            }
        }
    }
}
