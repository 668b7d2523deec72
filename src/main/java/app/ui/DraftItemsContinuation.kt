/*
 * Fills the draft entrance from a list of drafts. For a non-empty list it shows the first draft's
 * save-date text, stops a loading indicator, and loads the first draft's cover at 42x56 dp. It
 * then either loads the second draft's cover at 36x48 dp or hides the header image when there is
 * no second draft. Click listeners on the content view and draft container are wired according to
 * the action resolved from assem.draftModel, which DraftCountContinuation sets. A null list skips
 * everything except the final state update; an empty list sets an extra state first. The body
 * never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.click.OptionGroupClickListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS27S0010000_14

class DraftItemsContinuation(
    val drafts: List<AwemeDraft>?,
    val assem: MusicDraftAssem,
    val flag: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("MusicDraftAssem@abb.initData\$1\$1\$1\$itemsDeferred\$1\$1")
        result.getOrThrow()

        val list = drafts
        if (list != null) {
            // For an empty list this state is set, and the final state at the end is still applied
            // afterwards.
            if (list.isEmpty()) {
                assem.musicDraftVM2.setState(AwS27S0010000_14(false, 39))
            } else {
                val first = ListProtector.get(list, 0)
                // A null first element skips the text and both cover loads.
                if (first != null) {
                    // For a one-draft list this returns null, which selects the branch below that
                    // hides the header.
                    val secondOrNull = ListUtils17.getOrNull(1, list)
                    val draftDate = (assem.draftServiceLazy.value as? IAVDraftService)?.getSaveDate(first)

                    (assem.errorViewLazy.value as? TextView)?.let { tv ->
                        val model = assem.draftModel
                        // The text is chosen in order. No model gives null text, and no save date
                        // gives an empty string. More than one draft gives the plural string with
                        // the date and draftCount - 1; for example, draftCount 3 passes 2 as both
                        // quantity and argument. Otherwise the text is the date alone.
                        val text = if (model == null) {
                            null
                        } else if (draftDate == null) {
                            ""
                        } else if (model.draftCount > 1) {
                            val append = StringBuilderUtils.newBuilder()
                                .append(draftDate)
                                .append(" and ")
                                .append(model.draftCount - 1)
                                .append(" other")
                            // The assembled English string only goes to StringBuilderUtils.log;
                            // the text shown comes from the plural resource below.
                            StringBuilderUtils.log(append)
                            val count = model.draftCount - 1
                            model.context.resources.getQuantityString(
                                com.ss.android.ugc.tiktok.lite.R.plurals.r2,
                                count,
                                draftDate,
                                count
                            )
                        } else {
                            draftDate
                        }
                        tv.text = text
                    }

                    (assem.draftListenerLazy.value as? LoadingView8)?.setLoading(false)

                    // The main cover is decoded at 42x56 dp in ARGB_8888; the same config is also
                    // passed to FirstCoverCallback.
                    val coverConfig = VideoCoverConfig(
                        DimensionUtils2.toPx(DpConverter2.toDp(42 as Number)),
                        DimensionUtils2.toPx(DpConverter2.toDp(56 as Number)),
                        Bitmap.Config.ARGB_8888
                    )

                    CoverLoader2.load(
                        first,
                        coverConfig,
                        FirstCoverCallback(assem, flag, first, coverConfig)
                    )

                    // With a single draft, the header bitmap is cleared and the view is hidden (8
                    // is View.GONE).
                    if (secondOrNull == null) {
                        (assem.headerViewLazy.value as? AppCompatImageView)?.setImageBitmap(null)

                        (assem.headerViewLazy.value as? ImageView)?.let { iv ->
                            val old = iv.visibility
                            iv.visibility = 8
                            // The helper is given the old and new visibility, so it can react to
                            // the change from the previous state.
                            AttachInfoRecomputeHelper.animateVisibility(old, 8, iv)
                        }
                    } else {
                        // The second draft's cover is decoded smaller, at 36x48 dp, and delivered
                        // through SecondCoverCallback.
                        CoverLoader2.load(
                            secondOrNull,
                            VideoCoverConfig(
                                DimensionUtils2.toPx(DpConverter2.toDp(36 as Number)),
                                DimensionUtils2.toPx(DpConverter2.toDp(48 as Number)),
                                Bitmap.Config.ARGB_8888
                            ),
                            SecondCoverCallback(assem)
                        )
                    }
                }
            }

            // Click wiring checks the first element again, separately from the cover block above;
            // it needs both that element and a model.
            val params = ListUtils17.firstOrNull(list)
            if (params != null) {
                val model = assem.draftModel
                if (model != null) {
                    val action = model.resolveAction()
                    // Each action wires two listeners with different integer codes. GO_EDIT passes
                    // the first draft to both listeners. GO_DRAFT_BOX passes the clicked view
                    // itself. GO_EDIT_OR_DRAFT_BOX passes the view for the content listener and
                    // the draft for the container listener.
                    when (action) {
                        DraftEntranceAction.GO_EDIT -> {
                            val content = assem.contentView
                            val contentListener = OptionGroupClickListener(assem, model, params, 5)
                            ViewUtils5.setClickListener(contentListener, content)

                            val container = assem.draftContainer
                            // When the container is null, only the content view gets a listener.
                            if (container != null) {
                                val containerListener = OptionGroupClickListener(assem, model, params, 6)
                                ViewUtils5.setClickListener(containerListener, container)
                            }
                        }
                        DraftEntranceAction.GO_DRAFT_BOX -> {
                            val content = assem.contentView
                            val contentListener = OptionGroupClickListener(assem, model, content, 7)
                            ViewUtils5.setClickListener(contentListener, content)

                            val container = assem.draftContainer
                            if (container != null) {
                                val containerListener = OptionGroupClickListener(assem, model, container, 8)
                                ViewUtils5.setClickListener(containerListener, container)
                            }
                        }
                        DraftEntranceAction.GO_EDIT_OR_DRAFT_BOX -> {
                            val content = assem.contentView
                            val contentListener = OptionGroupClickListener(assem, model, content, 3)
                            ViewUtils5.setClickListener(contentListener, content)

                            val container = assem.draftContainer
                            if (container != null) {
                                val containerListener = OptionGroupClickListener(assem, model, params, 4)
                                ViewUtils5.setClickListener(containerListener, container)
                            }
                        }
                    }
                }
            }
        }

        // This runs for null, empty and filled lists alike, after all other updates.
        assem.musicDraftVM2.setState(AwS27S0010000_14(false, 40))
        val res = Unit
        TraceLogger.end("MusicDraftAssem@abb.initData\$1\$1\$1\$itemsDeferred\$1\$1")
        return res
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DraftItemsContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance shares the same list, assem and flag, so repeated invokes use the same
        // inputs.
        return DraftItemsContinuation(drafts, assem, flag, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
