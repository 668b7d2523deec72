/*
 * Routes one four-argument invoke call to a UI action chosen by the kind value fixed at
 * construction, applied to the target stored by one of the typed constructors. Each typed
 * constructor only widens its argument to Any?, so nothing checks that the constructor and kind
 * match. Instead, invoke casts target and the four parameters to the types its branch expects, and
 * a mismatch throws ClassCastException. Branches style map markers, shift POI anchor offsets,
 * submit nav tabs, set a long-click listener, bind a chat view, fill a right-slot image and update
 * two quiz cards from map gesture state. Kinds 0 to 12 return Unit and any other kind returns
 * null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.alvevex.refactor.assem.RightSlotAssem
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitNavTabAssem
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageInfraComponent
import kotlin.jvm.internal.AwS549S0100000_22
import lambdas.IndexedRunnable

/**
 * Four-argument callback shared by several screens; [kind] selects the action run on [target].
 */
class AssemActionDispatcher private constructor(
    @JvmField
    var `target`: Any?,
    @JvmField
    val kind: Int
) : ArityFunction(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each typed constructor stores its argument unchanged as target, so the caller must pick a
     * kind whose invoke branch casts target to that same type.
     */
    constructor(markerOptions: MarkerOptions2?, kind: Int) : this(markerOptions as Any?, kind)

    constructor(anchorItem: AnchorItem2?, kind: Int) : this(anchorItem as Any?, kind)

    constructor(markerHandle: MarkerHandle?, kind: Int) : this(markerHandle as Any?, kind)

    constructor(assem: RightSlotAssem?, kind: Int) : this(assem as Any?, kind)

    constructor(maker: PoiAnchorMaker?, kind: Int) : this(maker as Any?, kind)

    constructor(assem: PoiDetailHeaderAssem?, kind: Int) : this(assem as Any?, kind)

    constructor(assem: PoiQuizAnswerCardAssem?, kind: Int) : this(assem as Any?, kind)

    constructor(assem: PoiQuizHorizontalCardAssem?, kind: Int) : this(assem as Any?, kind)

    constructor(assem: PoiRevisitNavTabAssem?, kind: Int) : this(assem as Any?, kind)

    constructor(component: AiChatMessageInfraComponent?, kind: Int) : this(component as Any?, kind)

    /**
     * Parameters arrive untyped and each branch casts them itself; a null passed where a branch
     * casts to a non-null type such as Boolean, Bitmap or Number throws, while nullable casts
     * accept it.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(kind) {
            0 -> {
                // Kind 0 writes onto a MarkerOptions2 target: the cluster item's key into
                // rotation, the pair's first value into anchorY and its second into anchorX, and
                // the highlight flag as text, so true becomes "true".
                var p1_1 = p1 as Boolean
                var p2_1 = p2 as ClusterItem2
                var p3_1 = p3 as Pair<Number, Number>
                var p4_1 = p4 as Bitmap
                (target as MarkerOptions2).rotation = p2_1.key()
                (target as MarkerOptions2).bitmap = p4_1
                (target as MarkerOptions2).anchorY = p3_1.first.toFloat()
                (target as MarkerOptions2).anchorX = p3_1.second.toFloat()
                (target as MarkerOptions2).highLight = p1_1.toString()
            }
            // Kind 1 looks up the marker for the cluster item's key on an ImageLoaderHost target
            // and updates it in place; the pair goes to setAnchor in order (first, second) and the
            // flag stays a Boolean.
            1 -> {
                val p1_2 = p1 as Boolean
                val p2_2 = p2 as ClusterItem2
                val p3_2 = p3 as Pair<Number, Number>
                val p4_2 = p4 as Bitmap
                val marker = (target as ImageLoaderHost).markerFor(p2_2.key())
                marker.setBitmap(p4_2)
                marker.setAnchor(p3_2.component1().toFloat(), p3_2.component2().toFloat())
                marker.setHighLight(p1_2)
            }
            2 -> {
                // The message is built but not logged.
                StringBuilderPool.release(StringBuilderPool.acquire().append("observe navTabState data, areaData=").append(p2)
                    .append(", categoryData=").append(p3).append(", sortData=").append(p4).append('`'))
                // All three tab values must be non-null, or nothing is submitted, even though the
                // two-tab branch never uses sortData; a missing navTabList or state also skips
                // submission without error.
                if (p2 != null && p3 != null && p4 != null) {
                    // With the sort tab enabled and not blocked, three tabs are shown. Otherwise
                    // only area and category are shown and sortData is ignored. Both branches cast
                    // to the same element type.
                    if (NavTabConfig.showSortTab() && !SortFilterGate.isBlocked()) {
                        (target as PoiRevisitNavTabAssem).navTabList?.state?.submitList(CollectionHelper.listOf(*arrayOf(p2 as NavTabFilterItem, p3 as NavTabFilterItem, p4 as NavTabFilterItem)), null)
                    } else {
                        (target as PoiRevisitNavTabAssem).navTabList?.state?.submitList(CollectionHelper.listOf(*arrayOf(p2 as NavTabFilterItem, p3 as NavTabFilterItem)), null)
                    }
                }
            }
            // Kind 3 attaches a long-click listener to the view in p1, passing p2, the view,
            // target, p4 and then p3, so p3 and p4 swap places relative to invoke; the string and
            // Boolean casts allow null.
            3 -> {
                val view = p1 as View
                view.setOnLongClickListener(PoiHeaderLongClickListener(p2 as String?, view, target as PoiDetailHeaderAssem, p4 as Boolean?, p3 as String?))
            }
            // Kind 4 forwards the four parameters in order to bindView, and each cast needs a
            // non-null value.
            4 -> {
                (target as AiChatMessageInfraComponent).bindView(p1 as View, p2 as PowerList, p3 as LifecycleOwner, p4 as ViewModelStoreOwner)
            }
            // Kind 5 truncates the four numbers to Int and passes them to adjustOffset with 0 in
            // the third and sixth places, so (1.9, 2, 3, 4) becomes (1, 2, 0, 3, 4, 0).
            5 -> {
                (target as PoiAnchorMaker).adjustOffset((p1 as Number).toInt(), (p2 as Number).toInt(), 0, (p3 as Number).toInt(), (p4 as Number).toInt(), 0)
            }
            // Kinds 6 and 7 act like kind 5 only when the AnchorItem2 target is also a
            // PoiAnchorMaker; other AnchorItem2 targets do nothing, but the numbers are still
            // converted first, so non-Number arguments throw either way.
            6, 7 -> {
                val p1_3 = (p1 as Number).toInt()
                val p2_3 = (p2 as Number).toInt()
                val p3_3 = (p3 as Number).toInt()
                val p4_3 = (p4 as Number).toInt()
                val anchorItem = target as AnchorItem2

                if (anchorItem is PoiAnchorMaker) {
                    anchorItem.adjustOffset(p1_3, p2_3, 0, p3_3, p4_3, 0)
                }
            }
            // Kind 8 repeats kind 0 with a ClusterEntry in place of a ClusterItem2.
            8 -> {
                var p1_4 = p1 as Boolean
                var p2_3 = p2 as ClusterEntry
                var p3_5 = p3 as Pair<Number, Number>
                var p4_5 = p4 as Bitmap
                (target as MarkerOptions2).rotation = p2_3.key()
                (target as MarkerOptions2).bitmap = p4_5
                (target as MarkerOptions2).anchorY = p3_5.first.toFloat()
                (target as MarkerOptions2).anchorX = p3_5.second.toFloat()
                (target as MarkerOptions2).highLight = p1_4.toString()
            }
            // Kind 9 repeats kind 1 with a ClusterEntry in place of a ClusterItem2.
            9 -> {
                val p1_5 = p1 as Boolean
                val p2_4 = p2 as ClusterEntry
                val p3_6 = p3 as Pair<Number, Number>
                val p4_6 = p4 as Bitmap
                val marker = (target as ImageLoaderHost).markerFor(p2_4.key())
                marker.setBitmap(p4_6)
                marker.setAnchor(p3_6.component1().toFloat(), p3_6.component2().toFloat())
                marker.setHighLight(p1_5)
            }
            // Kind 10 picks the right-slot image source in priority order: a non-empty URL, then a
            // positive resource id, then a drawable, and hides the view when none applies. For
            // example, an empty URL, id 0 and a drawable shows the drawable.
            10 -> {
                val p2_5 = p2 as String?
                val p3_7 = (p3 as Number).toInt()
                val p4_7 = p4 as Drawable?
                Logger3.log("RightSlotAssem", StringBuilderPool.release(StringBuilderPool.acquire().append("[selectSubscribe] rightImageUrl = ").append(p2_5)
                    .append(", rightImageResId = ").append(p3_7).append(", rightImageDrawable = ").append(p4_7)))
                // Null and empty URLs both fall through to the resource id check.
                if (p2_5 != null && p2_5.length != 0) {
                    UiHelper.setVisibility(0, (target as RightSlotAssem).getImageView())

                    // The parsed URL becomes a load request whose target is the slot's image view,
                    // tagged "rightCover" before being handed to UiHelper.display.
                    val request = Wombat.load(UriParser.parse(p2_5))
                    val imageView = (target as RightSlotAssem).getImageView()
                    request.target = imageView
                    request.callerTag("rightCover")
                    UiHelper.display(request)
                } else {
                    // Only ids above zero count, so 0 or a negative id falls back to the drawable.
                    if (p3_7 > 0) {
                        UiHelper.setVisibility(0, (target as RightSlotAssem).getImageView())
                        (target as RightSlotAssem).getImageView().setImageResource(p3_7)
                    } else {
                        if (p4_7 != null) {
                            UiHelper.setVisibility(0, (target as RightSlotAssem).getImageView())
                            (target as RightSlotAssem).getImageView().setImageDrawable(p4_7)
                        } else {
                            // 8 is Android's View.GONE value, against 0 (View.VISIBLE) in the
                            // other branches.
                            UiHelper.setVisibility(8, (target as RightSlotAssem).getImageView())
                        }
                    }
                }
            }
            // Kind 11 updates a PoiQuizHorizontalCardAssem from the map gesture state in p3: p1 is
            // unused, p2 is compared with the list load state and p4 is the target POI handed to a
            // posted runnable. A null state, or any state other than the two handled, does
            // nothing.
            11 -> {
                val gestureState = p3 as MapGestureState?
                val poiData = p4 as TargetPoiData?
                try {
                    if (gestureState != null) {
                        when(gestureState) {
                            // Answering a question stops auto flip and turns child clipping on,
                            // then invalidates so the container redraws.
                            MapGestureState.ANSWER_QUESTION -> {
                                (target as PoiQuizHorizontalCardAssem).cardContainer?.let {
                                    AutoFlipHelper.stopAutoFlip(it)
                                }
                                (target as PoiQuizHorizontalCardAssem).cardContainer?.clipChildren = true
                                (target as PoiQuizHorizontalCardAssem).cardContainer?.invalidate()
                            }
                            // Picking a POI turns child clipping off, so children may draw outside
                            // the container's bounds, and stops auto flip before the list state is
                            // checked.
                            MapGestureState.POI_PICK -> {
                                (target as PoiQuizHorizontalCardAssem).cardContainer?.clipChildren = false
                                (target as PoiQuizHorizontalCardAssem).cardContainer?.let {
                                    AutoFlipHelper.stopAutoFlip(it)
                                }
                                // There are three outcomes: a loading list shows the loading
                                // state, a response reporting POI list success binds the list, and
                                // anything else, including a null response, shows the error state.
                                if (p2 == ListLoadState.LIST_LOADING) {
                                    (target as PoiQuizHorizontalCardAssem).updateLoadState(LoadState22.LOADING)
                                } else if ((target as PoiQuizHorizontalCardAssem).quizViewModel().quizResponse?.isPoiListSuccess() == true) {
                                    (target as PoiQuizHorizontalCardAssem).bindPoiList((target as PoiQuizHorizontalCardAssem)
                                        .quizViewModel().poiList())
                                    (target as PoiQuizHorizontalCardAssem).cardContainer?.let {
                                        // A runnable built from the assem, poiData and a fixed
                                        // index is posted against the container, so it is skipped
                                        // when the container is null.
                                        HandlerHook.viewPost(it, IndexedRunnable(
                                            target as PoiQuizHorizontalCardAssem, poiData, 47))
                                    }
                                    (target as PoiQuizHorizontalCardAssem).cardContainer?.invalidate()
                                } else {
                                    (target as PoiQuizHorizontalCardAssem).updateLoadState(LoadState22.ERROR)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                } catch (e: Exception) {
                    LocalServiceErrorMonitor.reportError(ErrorCode17.POI_QUIZ_CARD_ERROR, e)
                    return Unit
                }
            }
            // Kind 12 updates a PoiQuizAnswerCardAssem from the same inputs as kind 11; while the
            // list loads, the answer container gets 4, Android's View.INVISIBLE value, which keeps
            // its layout space.
            12 -> {
                var gestureState = p3 as MapGestureState?
                var poiData = p4 as TargetPoiData?
                if (p2 == ListLoadState.LIST_LOADING) {
                    (target as PoiQuizAnswerCardAssem).answerContainer?.let {
                        UiHelper.updateVisibility(4, it)
                    }
                } else {
                    if (gestureState != null) {
                        when(gestureState) {
                            // Picking a POI hides the answer card the same way as loading does.
                            MapGestureState.POI_PICK -> {
                                (target as PoiQuizAnswerCardAssem).answerContainer?.let {
                                    UiHelper.updateVisibility(4, it)
                                }
                            }
                            MapGestureState.ANSWER_QUESTION -> {
                                // A new target is stored only when it has a poiId, otherwise the
                                // earlier targetPoi is kept, so a previously valid POI still lets
                                // the card render.
                                if (poiData != null && poiData.poiId != null) {
                                    (target as PoiQuizAnswerCardAssem).targetPoi = poiData
                                }
                                val assem = target as PoiQuizAnswerCardAssem
                                val currentPoi = assem.targetPoi
                                // Without a valid POI the card is neither styled nor set up; a
                                // message is reported instead.
                                if (currentPoi != null && currentPoi.poiId != null) {
                                    val container = assem.answerContainer
                                    if (container != null) {
                                        // The background layers a rounded gradient with a 14dp
                                        // radius under a padded style with 2dp top, 12dp right and
                                        // 14dp left padding, all converted to pixels by
                                        // DpConverter2.
                                        ViewStyler.prepare(container)
                                        val gradientBuilder = GradientDrawableBuilder()
                                        gradientBuilder.cornerRadius = DpConverter2.toPx(14)
                                        gradientBuilder.colorAttr = R.attr.z0
                                        val gradientDrawable = gradientBuilder.build(container.context)
                                        val styleConfig = ToolbarStyleConfig()
                                        styleConfig.paddingTop = DpConverter2.toPx(2)
                                        styleConfig.paddingRight = DpConverter2.toPx(12)
                                        styleConfig.themeAttr = R.attr.o_
                                        styleConfig.paddingLeft = DpConverter2.toPx(14)
                                        container.setBackground(DrawableUtils.layer(gradientDrawable, styleConfig.buildStyle(container.context)))
                                    }
                                    // Setup runs even when answerContainer is null, because only
                                    // the styling above is guarded by the container check.
                                    PoiQuizAnswerCardAssem.setupAnswerCard(assem.answerContainer, assem.optionContainer,
                                        AwS549S0100000_22(assem, 2906))
                                } else {
                                    var c = ErrorCode17.POI_QUIZ_CARD_ERROR
                                    val s: String = "answer card poiId is null"
                                    LocalServiceErrorMonitor.reportMessage(c, s, null, null)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                // Kinds outside 0 to 12 return null instead of Unit, which lets a caller tell an
                // unhandled kind from a handled one.
                return null
            }
        }
        return Unit
    }
}
