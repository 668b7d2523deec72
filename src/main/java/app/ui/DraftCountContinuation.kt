/*
 * Takes a draft count and updates the draft entrance with it. It sets a view-model state, builds a
 * DraftEntranceResolver from the count and context, stops the count loading indicator, shows
 * pluralized count text and unhides the container. It then styles the container and icon according
 * to the resolved DraftEntranceAction. Last, it logs a recall_drafts_entrance_show event carrying
 * the count. All UI work is skipped when the assem has no context, but the state update and the
 * event are still sent. The body never suspends, so it keeps no label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS27S0010000_14
import android.widget.TextView

class DraftCountContinuation(
    val assem: MusicDraftAssem,
    val count: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("MusicDraftAssem@abb.initData\$1\$1\$1\$countDeferred\$1\$1")
        result.getOrThrow()

        // This state is pushed before the context check, so it is applied even when context is
        // null.
        assem.musicDraftVM2.setState(AwS27S0010000_14(true, 39))

        val ctx = assem.context
        if (ctx != null) {
            // The model is stored on the assem because DraftItemsContinuation reads
            // assem.draftModel to build its text and click wiring; if that body runs before this
            // one, it sees null.
            assem.draftModel = DraftEntranceResolver(count, ctx)

            (assem.draftCountLazy.value as? LoadingView8)?.setLoading(false)

            (assem.emptyViewLazy.value as? TextView)?.text =
                ctx.resources.getQuantityString(
                    com.ss.android.ugc.tiktok.lite.R.plurals.r3,
                    count,
                    count
                )

            // 0 is View.VISIBLE, so the container is shown whatever action is resolved below.
            assem.draftContainer?.let { ViewUtils5.setVisibility(0, it) }

            val model = assem.draftModel
            if (model != null) {
                // The two single actions use a bare 20 dp container with a 20 dp icon.
                // GO_EDIT_OR_DRAFT_BOX uses a 36 dp rounded container with a 16 dp icon.
                when (model.resolveAction()) {
                    DraftEntranceAction.GO_EDIT -> {
                        // The existing layout params are changed in place; nothing happens if the
                        // container or its params are null.
                        assem.draftContainer?.layoutParams?.width =
                            DimensionUtils2.toPx(DpConverter2.toDp(20))
                        assem.draftContainer?.layoutParams?.height =
                            DimensionUtils2.toPx(DpConverter2.toDp(20))
                        // Clearing the background drops any drawable set earlier on the same
                        // container, such as the rounded one from the combined case.
                        assem.draftContainer?.background = null

                        (assem.iconViewLazy.value as? TuxIconView)?.let { iv ->
                            val icon = IconDrawableBuilder()
                            icon.iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_pen
                            // The icon colour comes from a theme attribute resolved against ctx,
                            // so it follows the current theme.
                            icon.color = ThemeAttrResolver2.resolveColor(
                                com.ss.android.ugc.tiktok.lite.R.attr.a0r,
                                ctx
                            )
                            icon.width = DimensionUtils2.toPx(DpConverter2.toDp(20))
                            icon.height = DimensionUtils2.toPx(DpConverter2.toDp(20))
                            iv.setTuxIcon(icon)
                        }
                    }
                    // Same 20 dp sizing as GO_EDIT, but it shows a chevron icon tinted from a
                    // different theme attribute.
                    DraftEntranceAction.GO_DRAFT_BOX -> {
                        assem.draftContainer?.layoutParams?.width =
                            DimensionUtils2.toPx(DpConverter2.toDp(20))
                        assem.draftContainer?.layoutParams?.height =
                            DimensionUtils2.toPx(DpConverter2.toDp(20))
                        assem.draftContainer?.background = null

                        (assem.iconViewLazy.value as? TuxIconView)?.let { iv ->
                            val icon = IconDrawableBuilder()
                            icon.iconRes =
                                com.ss.android.ugc.tiktok.lite.R.raw.icon_chevron_right_offset_small_ltr
                            icon.color = ThemeAttrResolver2.resolveColor(
                                com.ss.android.ugc.tiktok.lite.R.attr.a0u,
                                ctx
                            )
                            icon.width = DimensionUtils2.toPx(DpConverter2.toDp(20))
                            icon.height = DimensionUtils2.toPx(DpConverter2.toDp(20))
                            iv.setTuxIcon(icon)
                        }
                    }
                    DraftEntranceAction.GO_EDIT_OR_DRAFT_BOX -> {
                        assem.draftContainer?.layoutParams?.width =
                            DimensionUtils2.toPx(DpConverter2.toDp(36))
                        assem.draftContainer?.layoutParams?.height =
                            DimensionUtils2.toPx(DpConverter2.toDp(36))

                        // The background is built from a theme colour attribute, so it needs ctx
                        // to become a drawable.
                        assem.draftContainer?.let { container ->
                            val bg = GradientDrawableBuilder()
                            bg.colorAttr = com.ss.android.ugc.tiktok.lite.R.attr.zc
                            // An 18 dp radius is half the 36 dp side set above, which makes the
                            // background a circle.
                            bg.radius = DpConverter2.toDp(18)
                            container.background = bg.build(ctx)
                        }

                        (assem.iconViewLazy.value as? TuxIconView)?.let { iv ->
                            val icon = IconDrawableBuilder()
                            icon.iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_pen
                            icon.color = ThemeAttrResolver2.resolveColor(
                                com.ss.android.ugc.tiktok.lite.R.attr.a0r,
                                ctx
                            )
                            // The icon is smaller here (16 dp) so it sits inside the 36 dp circle
                            // with a margin.
                            icon.width = DimensionUtils2.toPx(DpConverter2.toDp(16))
                            icon.height = DimensionUtils2.toPx(DpConverter2.toDp(16))
                            iv.setTuxIcon(icon)
                        }
                    }
                }
            }
        }

        val params = EventParams7()
        params.putString("enter_from", "music_detail_page")
        params.putString("entrance_type", "cell")
        // putInt takes the value before the key.
        params.putInt(count, "draft_cnt")
        // This event is sent even when context is null, so it records the count whether or not the
        // entrance was styled.
        EventTracker43.trackEventAll("recall_drafts_entrance_show", params.params)

        val res = Unit
        TraceLogger.end("MusicDraftAssem@abb.initData\$1\$1\$1\$countDeferred\$1\$1")
        return res
    }

    /**
     * Each call creates a fresh instance carrying the same assem and count, then runs it at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DraftCountContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DraftCountContinuation(assem, count, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
