/*
 * Bundles a set of small deferred UI tasks into one Runnable: the integer type picks the task, and
 * the three untyped slots first, second and third carry that task's inputs. Each task casts the
 * slots to the classes it expects. run() dispatches on type and wraps each task in a TraceLogger
 * begin/end pair. Several tasks delegate to the helper methods below, which read the same three
 * slots. The slot contents must therefore match the type chosen at construction, or a cast throws
 * ClassCastException, which then goes through the exception filter like any other failure.
 */
package Y

import X.ActionBase
import X.ConfigList
import X.DimensionUtils2
import X.DismissAction8
import X.DpConverter2
import X.DraftBoxHolder
import X.Emitter
import X.ExceptionFilter
import X.ExitDetail
import X.ExpandableTextView6
import X.FloatingViewActionConfig
import X.LatLng2
import X.ListUtils16
import X.LocalServiceErrorMonitor
import X.MapAnimationOptions
import X.MapDetailPermissionState
import X.MarkerOptions2
import X.MenuEntry
import X.PagerTabHelper
import X.PagerView
import X.PoiFeature
import X.PoiSheetHeightUtils
import X.PoiVideoPlayContext
import X.PowerList
import X.SearchDetailBottomBarProtocolData
import X.SettingsManager2
import X.StoryItem
import X.StringBuilderUtils
import X.Success4
import X.ThemeAttrResolver2
import X.ThumbCoverCallback
import X.TraceLogger
import X.ViewUtils5

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCommentTextAssem
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getIdentifier
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionMapAssem
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailSheetAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeSheetAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContainerAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitSheetAssem
import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCreatorCell
import com.ss.android.ugc.aweme.search.detail.bottombar.ui.SearchDetailPoiBottomAssem
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS549S0100000_22

open class ARunnableS62S0300000_22(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val type: Int,
) : Runnable {

    override fun toString(): String {
        // Joins the type number and Object's default class@hash text with an underscore, so type 5
        // yields "5_" followed by that default string.
        val string = type.toString()
        val string2 = super.toString()
        return string + "_" + string2
    }

    // type selects which posted task this instance runs; each one is traced and
    // rethrows only what the exception filter does not swallow
    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        // Every branch has the same shape: it begins a trace with a label, runs the task inside
        // try, and ends the trace with the same label. A type value outside 0 to 16 matches no
        // branch and does nothing.
        when (type) {
            0 -> {
                TraceLogger.begin("FeedSkylightRerankAssem@3a3b.subscribe$1$1")
                try {
                    // For type 0, second holds the action and third the PowerList, and first is
                    // not read.
                    scrollToAuthorStory()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("FeedSkylightRerankAssem@3a3b.subscribe$1$1")
            }
            1 -> {
                TraceLogger.begin("AvailableLoginOptionsHelper@fdca.setup3PBindHalfSheetOptions\$availabilityListener$1\$onResult$1")
                try {
                    // Types 1 and 2 differ only in the string resource and the listener code, 3
                    // versus 4. The isAdded check comes first because Fragment.getString needs the
                    // fragment to be attached to a host.
                    if ((first as BaseAccountFlowFragment).isAdded) {
                        val textView = second as TuxTextView?
                        if (textView != null) {
                            val fragment = first as BaseAccountFlowFragment
                            val options = third as List<*>?
                            textView.text = fragment.getString(R.string.d94)
                            // The value 0 equals View.VISIBLE, so the label is shown in the same
                            // step as its text and click handler are set.
                            ViewUtils5.setVisibility(textView, 0)
                            // The listener is built from the fragment and the options list, which
                            // may be null here because third is cast as a nullable List.
                            ViewUtils5.setOnClickListener(textView, ACListenerS121S0200000_22(fragment, options, 3))
                        }
                    }
                } catch (th2: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th2)) {
                        throw th2
                    }
                }
                TraceLogger.end("AvailableLoginOptionsHelper@fdca.setup3PBindHalfSheetOptions\$availabilityListener$1\$onResult$1")
            }
            2 -> {
                TraceLogger.begin("AvailableLoginOptionsHelper@fdca.showOptionalLoginMethodsUI\$availabilityListener$1\$onResult$1")
                try {
                    if ((first as BaseAccountFlowFragment).isAdded) {
                        val textView = second as TuxTextView?
                        if (textView != null) {
                            val fragment = first as BaseAccountFlowFragment
                            val options = third as List<*>?
                            textView.text = fragment.getString(R.string.byr)
                            ViewUtils5.setVisibility(textView, 0)
                            ViewUtils5.setOnClickListener(textView, ACListenerS121S0200000_22(fragment, options, 4))
                        }
                    }
                } catch (th3: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th3)) {
                        throw th3
                    }
                }
                TraceLogger.end("AvailableLoginOptionsHelper@fdca.showOptionalLoginMethodsUI\$availabilityListener$1\$onResult$1")
            }
            3 -> {
                TraceLogger.begin("AvailableLoginOptionsHelper@fdca.showOptionalBindMethodsUI\$availabilityListener$1\$onResult$1")
                try {
                    // The real work happens in showBindMethods, which repeats the isAdded check
                    // before touching the view.
                    showBindMethods()
                } catch (th4: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th4)) {
                        throw th4
                    }
                }
                TraceLogger.end("AvailableLoginOptionsHelper@fdca.showOptionalBindMethodsUI\$availabilityListener$1\$onResult$1")
            }
            4 -> {
                TraceLogger.begin("CommentInnerCommentTextAssem@2f9d.setInnerCommentText$1")
                try {
                    val textView = first as ExpandableTextView6?
                    if (textView != null && textView.parent != null) {
                        val lineCount = (first as ExpandableTextView6?)?.lineCount
                        val container = third as View?
                        CommentInnerCommentTextAssem.updateInnerCommentLayout(lineCount, container, first as ExpandableTextView6?, false)
                    }
                } catch (th5: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th5)) {
                        throw th5
                    }
                }
                TraceLogger.end("CommentInnerCommentTextAssem@2f9d.setInnerCommentText$1")
            }
            5 -> {
                TraceLogger.begin("PoiMapDetailSheetAssem@6cc3.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
                try {
                    val ability = (second as PoiMapDetailSheetAssem).sheetAbility
                    // Types 5, 6 and 8 compute the same value for three different sheet assems:
                    // the peek height of the sheet, or 0 when sheetAbility is null, plus
                    // PoiSheetHeightUtils.extraHeight(). For example, a peek height of 400 plus an
                    // extra of 24 emits 424. onComplete follows right after, so the subscriber
                    // receives exactly one value.
                    val height = (ability?.peekHeight() ?: 0) + PoiSheetHeightUtils.extraHeight()
                    (third as Emitter<Int>).onNext(height)
                    (third as Emitter<Int>).onComplete()
                } catch (th6: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th6)) {
                        throw th6
                    }
                }
                TraceLogger.end("PoiMapDetailSheetAssem@6cc3.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
            }
            6 -> {
                TraceLogger.begin("PoiMapModeSheetAssem@fac7.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
                try {
                    val ability = (second as PoiMapModeSheetAssem).sheetAbility
                    val height = (ability?.peekHeight() ?: 0) + PoiSheetHeightUtils.extraHeight()
                    (third as Emitter<Int>).onNext(height)
                    (third as Emitter<Int>).onComplete()
                } catch (th7: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th7)) {
                        throw th7
                    }
                }
                TraceLogger.end("PoiMapModeSheetAssem@fac7.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
            }
            7 -> {
                TraceLogger.begin("PoiReviewsContainerAssem@a78a.onViewCreated$4$5$1")
                try {
                    // See selectLandingTab. first must be a PoiReviewsContainerAssem, second a
                    // Success4 and third a PagerView.
                    selectLandingTab()
                } catch (th8: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th8)) {
                        throw th8
                    }
                }
                TraceLogger.end("PoiReviewsContainerAssem@a78a.onViewCreated$4$5$1")
            }
            8 -> {
                TraceLogger.begin("PoiRevisitSheetAssem@58b1.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
                try {
                    val ability = (second as PoiRevisitSheetAssem).sheetAbility
                    val height = (ability?.peekHeight() ?: 0) + PoiSheetHeightUtils.extraHeight()
                    (third as Emitter<Int>).onNext(height)
                    (third as Emitter<Int>).onComplete()
                } catch (th9: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th9)) {
                        throw th9
                    }
                }
                TraceLogger.end("PoiRevisitSheetAssem@58b1.loadAbility$1\$onSheetPeekHeightChanged$1\$subscribe$\$inlined\$doOnPreDraw$1")
            }
            9 -> {
                TraceLogger.begin("PoiSearchCreatorCell@15c.renderTagList$2")
                try {
                    // See renderTagList. That method catches its own Exceptions, so only
                    // non-Exception Throwables reach this filter.
                    renderTagList()
                } catch (th10: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th10)) {
                        throw th10
                    }
                }
                TraceLogger.end("PoiSearchCreatorCell@15c.renderTagList$2")
            }
            10 -> {
                // Type 10 hands the PowerList in second and the callback in third to the
                // PoiVideoPlayContext in first, and does nothing else itself.
                TraceLogger.begin("PoiVideoAutoPlayPlugin@898.checkVideoListAlready$1$1")
                try {
                    (first as PoiVideoPlayContext).checkVideoList(second as PowerList, third as () -> Unit)
                } catch (th11: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th11)) {
                        throw th11
                    }
                }
                TraceLogger.end("PoiVideoAutoPlayPlugin@898.checkVideoListAlready$1$1")
            }
            11 -> {
                TraceLogger.begin("SearchDetailPoiBottomAssem@4696.updateNewPoiBarUi\$updateRunnable$1")
                try {
                    updatePoiBar()
                } catch (th12: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th12)) {
                        throw th12
                    }
                }
                TraceLogger.end("SearchDetailPoiBottomAssem@4696.updateNewPoiBarUi\$updateRunnable$1")
            }
            12 -> {
                TraceLogger.begin("PositionSelectionMapAssem@24e9.drawPrecisePoint$1$1")
                try {
                    // Type 12 adds a marker only when the assem already has a map controller.
                    // Otherwise the post is a no-op and the point is not drawn.
                    val controller = (first as PositionSelectionMapAssem).mapController
                    if (controller != null) {
                        val position = second as LatLng2
                        val options = MarkerOptions2()
                        // Anchors of 0.5 on both axes place the centre of the icon at the LatLng2
                        // position.
                        options.anchorY = 0.5f
                        options.anchorX = 0.5f
                        val icon = third as Bitmap?
                        if (options.icon == null) {
                            options.icon = icon
                        }
                        controller.addMarker(position, options)
                    }
                } catch (th13: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th13)) {
                        throw th13
                    }
                }
                TraceLogger.end("PositionSelectionMapAssem@24e9.drawPrecisePoint$1$1")
            }
            13 -> {
                TraceLogger.begin("AvailableLoginOptionsHelper@fdca.showOptionalSignUpMethodsUI\$availabilityListener$1\$onResult$1")
                try {
                    showSignUpMethods()
                } catch (th14: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th14)) {
                        throw th14
                    }
                }
                TraceLogger.end("AvailableLoginOptionsHelper@fdca.showOptionalSignUpMethodsUI\$availabilityListener$1\$onResult$1")
            }
            14 -> {
                TraceLogger.begin("ScreenShotFloatingViewProvider@87d9.configFloatingView$4")
                try {
                    val floatingView = first as ViewGroup
                    // Type 14 removes the floating view in first from the parent ViewGroup in
                    // second. It then reports AUTO_DISMISS to every action config in third,
                    // skipping configs whose onDismiss is null.
                    ViewUtils5.removeChild(second as ViewGroup, floatingView)
                    for (config in third as ConfigList<FloatingViewActionConfig>) {
                        val onDismiss = config.onDismiss
                        onDismiss?.invoke(DismissAction8.AUTO_DISMISS)
                    }
                } catch (th15: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th15)) {
                        throw th15
                    }
                }
                TraceLogger.end("ScreenShotFloatingViewProvider@87d9.configFloatingView$4")
            }
            15 -> {
                TraceLogger.begin("MapDetailPermissionStateContext@4f50.showACCAndLocation$1$2")
                try {
                    // first must be a MapDetailPermissionState and second and third two LatLng2
                    // points; see showAccAndLocation.
                    showAccAndLocation()
                } catch (th16: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th16)) {
                        throw th16
                    }
                }
                TraceLogger.end("MapDetailPermissionStateContext@4f50.showACCAndLocation$1$2")
            }
            16 -> {
                TraceLogger.begin("M2MigrationHasDraftViewHolder@2bb8.bindVideoThumbnail\$loadThumbCoverRunnable$1")
                try {
                    // first must be a SmartImageView, second an AwemeDraft and third a
                    // DraftBoxHolder; see loadThumbCover.
                    loadThumbCover()
                } catch (th17: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th17)) {
                        throw th17
                    }
                }
                TraceLogger.end("M2MigrationHasDraftViewHolder@2bb8.bindVideoThumbnail\$loadThumbCoverRunnable$1")
            }
            else -> {
            }
        }
    }

    /**
     * Acts only when the action is an ExitDetail; a null action or any other action does nothing.
     * It finds the index of the first StoryItem whose collection author uid equals the action's
     * uid, and posts that index with the list and its item animator to a second runnable of type
     * 0. With no list state the index stays 0, and with no match it becomes -1. For example, items
     * [other, story by a, story by b] searched for b give 2.
     */
    fun scrollToAuthorStory() {
        val action = second as ActionBase?
        val list = third as PowerList
        if (action is ExitDetail) {
            val uid = action.uid
            // The animator is captured here, before the post, and passed along, so the posted
            // runnable receives the animator the list had at this moment.
            val itemAnimator = list.itemAnimator
            val state = list.state
            var position = 0
            if (state != null) {
                // currentItems() is cast to ArrayList, so a different list implementation would
                // throw at this point.
                val iterator = (state.currentItems() as ArrayList<*>).iterator()
                position = 0
                // position of the first story by this author, or -1 if none
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1
                        break
                    }
                    val item = iterator.next()
                    if (item is StoryItem && getAuthorUid(item.storyCollection) == uid) {
                        break
                    }
                    position++
                }
            }
            HandlerHook.viewPost(list, ARunnableS27S0201000_22(position, list, itemAnimator, 0))
        }
    }

    /**
     * Returns early while the fragment is detached. Otherwise it shows the label, applies a theme
     * color when one resolves, and then picks either the single-option or the multi-option
     * presentation.
     */
    fun showBindMethods() {
        if (!(first as BaseAccountFlowFragment).isAdded) {
            return
        }
        val textView = second as TuxTextView?
        if (textView != null) {
            val options = third as List<*>
            val fragment = first as BaseAccountFlowFragment
            ViewUtils5.setVisibility(textView, 0)
            // resolveColor can return null, and in that case the label keeps its current text
            // color.
            val color = ThemeAttrResolver2.resolveColor(R.attr.a0x, textView.context)
            if (color != null) {
                textView.setTextColor(color)
            }
            // Both zero and several options take this branch: a generic title and a listener with
            // code 6 that receives the whole list. Exactly one option falls through to the direct
            // presentation below.
            if (options.size != 1) {
                textView.text = fragment.getString(R.string.d94)
                ViewUtils5.setOnClickListener(textView, ACListenerS121S0200000_22(fragment, options, 6))
                return
            }
            // a single option is shown directly with its own title
            val option = ListProtector.get(options, 0) as MenuEntry
            // The sole MenuEntry is read through ListProtector.get at index 0. Its titleRes
            // becomes the label, and the listener with code 5 receives that entry rather than the
            // list.
            textView.text = fragment.getString(option.titleRes)
            ViewUtils5.setOnClickListener(textView, ACListenerS121S0200000_22(fragment, option, 5))
        }
    }

    fun selectLandingTab() {
        // A null value inside the Success4 is treated like any landing tab other than 0 or 1. It
        // selects the second page and sets the landing flag.
        val response = (second as Success4<*>).value as PoiReviewsApi.PoiReviewListResponse?
        val tab: Int
        // landing tabs 0 and 1 open the first page, anything else the second one
        if (response != null && (response.landingTab == 0 || response.landingTab == 1)) {
            tab = 0
        } else {
            // The flag set here is what makes the logging below choose the second source label.
            tab = 1
            (first as PoiReviewsContainerAssem).isTripadvisorLanding = true
        }
        (third as PagerView).setCurrentItem(tab, false)
        val container = first as PoiReviewsContainerAssem
        // The tab name is read after setCurrentItem, so it names the page just selected. For
        // example, landingTab 1 selects page 0 and logs with the first label, while landingTab 2
        // selects page 1 and logs with the second. The flag is only ever set, never cleared, here,
        // so a flag left true from an earlier run also picks the second label.
        if (container.isTripadvisorLanding) {
            container.tabLogger().logTabShow(PagerTabHelper.currentTabName(third as PagerView, null), "tripadvisor", "default")
            return
        }
        container.tabLogger().logTabShow(PagerTabHelper.currentTabName(third as PagerView, null), "tiktok", "default")
    }

    /**
     * Skips cells that no longer have a parent. Any Exception from the casts or from bindTagList
     * is reported to LocalServiceErrorMonitor under the POI creator feature instead of
     * propagating. Only Errors reach the filter in run().
     */
    fun renderTagList() {
        try {
            if ((first as PoiSearchCreatorCell).parent == null) {
                return
            }
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("renderTagList post ").append((second as PoiData).name))
            (first as PoiSearchCreatorCell).bindTagList(third as List<Nothing>, second as PoiData)
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportError(PoiFeature.POI_CREATOR_STRENGTH_FEAT, "poi_creator_cell", null, e)
        }
    }

    /**
     * Clears the assem's updateRunnable first, so the assem no longer holds this runnable as
     * pending, then sets the tab info and the name view. Tab info comes from the protocol data
     * only when both tabShowName and tabCount are non-empty. For example, name "A" with an empty
     * count takes the identifier path below.
     */
    fun updatePoiBar() {
        val assem = first as SearchDetailPoiBottomAssem
        assem.updateRunnable = null
        val hasTabName = (second as SearchDetailBottomBarProtocolData).tabShowName.length > 0
        if (hasTabName && (second as SearchDetailBottomBarProtocolData).tabCount.length > 0) {
            val bottomAssem = first as SearchDetailPoiBottomAssem
            val data = second as SearchDetailBottomBarProtocolData
            bottomAssem.updateTabInfo(data.tabShowName, data.tabCount)
            val nameView = (first as SearchDetailPoiBottomAssem).poiNameView
            if (nameView != null) {
                // The shown name prefers the PoiDataStruct in third, then the protocol data's own
                // poiStruct, then an empty string.
                nameView.text = (third as PoiDataStruct?)?.poiName
                    ?: (second as SearchDetailBottomBarProtocolData).poiStruct?.poiName
                    ?: ""
            }
            val builder = StringBuilderUtils.obtain().append("updateNewPoiBarUi poiName: ")
            StringBuilderUtils.release(builder.append((third as PoiDataStruct?)?.poiName))
            return
        }
        // without tab data from the protocol, fall back to the aweme's identifier
        val identifier = getIdentifier((second as SearchDetailBottomBarProtocolData).aweme)
        // A missing identifier and a missing key both give an empty string, so updateTabInfo
        // always receives non-null text on this path too.
        val tabShowName = identifier?.get("tabShowName") ?: ""
        val identifier2 = getIdentifier((second as SearchDetailBottomBarProtocolData).aweme)
        val tabCount = identifier2?.get("tabCount") ?: ""
        (first as SearchDetailPoiBottomAssem).updateTabInfo(tabShowName, tabCount)
        val nameView = (first as SearchDetailPoiBottomAssem).poiNameView
        if (nameView != null) {
            nameView.text = (third as PoiDataStruct?)?.poiName
                ?: (second as SearchDetailBottomBarProtocolData).poiStruct?.poiName
                ?: ""
        }
    }

    /**
     * Follows the same steps as types 1 and 2, but also applies the themed text color when it
     * resolves. Its listener is built with code 63 and the possibly null options list.
     */
    fun showSignUpMethods() {
        if (!(first as BaseAccountFlowFragment).isAdded) {
            return
        }
        val textView = second as TuxTextView?
        if (textView != null) {
            val fragment = first as BaseAccountFlowFragment
            val options = third as List<*>?
            textView.text = fragment.getString(R.string.d94)
            ViewUtils5.setVisibility(textView, 0)
            val color = ThemeAttrResolver2.resolveColor(R.attr.a0x, textView.context)
            if (color != null) {
                textView.setTextColor(color)
            }
            ViewUtils5.setOnClickListener(textView, ACListenerS121S0200000_22(fragment, options, 63))
        }
    }

    /**
     * Fits the map camera to the two points, start from second and end from third. It uses a 50 dp
     * padding passed through DpConverter2 and DimensionUtils2, and a 300 ms animation. Nothing
     * happens when the state has no map view model or the model has no controller. The finish and
     * cancel hooks are separate wrappers around the same callback, told apart by their codes.
     */
    fun showAccAndLocation() {
        val state = first as MapDetailPermissionState
        val start = second as LatLng2
        val end = third as LatLng2
        val callback = AwS549S0100000_22(state, 2896)
        val mapVM = state.mapVM
        if (mapVM != null) {
            val controller = mapVM.mapController
            if (controller != null) {
                val padding = DimensionUtils2.toPx(DpConverter2.dp(50))
                val animation = MapAnimationOptions()
                animation.animate = true
                animation.duration = 300L
                animation.onFinish = AwS549S0100000_22(callback, 2899)
                animation.onCancel = AwS549S0100000_22(callback, 2900)
                // The two points become an array that is spread as varargs, start first and end
                // second.
                val points = ListUtils16.toList(arrayOf(start, end)).toTypedArray()
                // move the camera so that both points are in view
                controller.moveCameraToBounds(padding, animation, *points)
            }
        }
    }

    /**
     * When the resize setting reads true, with true as its supplied default, the cover is
     * requested at the image view's current width and height in ARGB_8888. Otherwise the config is
     * null. A view that has not been laid out yet reports 0 for both sizes. No load starts when
     * the external service or its draft service is missing. The callback receives the image view,
     * the draft and the holder so it can apply the result.
     */
    fun loadThumbCover() {
        val config: VideoCoverConfig?
        if (SettingsManager2.getInstance().getBooleanValue(31744, "personal_page_cover_resize_switch", true, false)) {
            val width = (first as SmartImageView).width
            val height = (first as SmartImageView).height
            val bitmapConfig = Bitmap.Config.ARGB_8888
            config = VideoCoverConfig(width, height, bitmapConfig)
        } else {
            config = null
        }
        val service = pluggableSpi(IExternalService::class.java)
        if (service != null) {
            val draftService = service.draftService()
            if (draftService != null) {
                val draft = second as AwemeDraft
                val holder = third as DraftBoxHolder
                val imageView = first as SmartImageView
                draftService.loadThumbCover(draft, config, ThumbCoverCallback(imageView, draft, holder))
            }
        }
    }
}
