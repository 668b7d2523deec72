/*
 * Builds, for each listening component of a carousel slot, a JSON report of where the first
 * carousel picture and its overlay, watermark and safe areas sit, and sends it to that component's
 * listeners. Subclasses drive it through the open lifecycle hooks. Within this class, reset,
 * setAweme, onSlidePosition, markDisappeared and removeState are the methods that change
 * slotStates and awemeHolder, and reportCarouselInfo reads that state. slotStates sets the
 * reported load status and decides whether the first-picture position is written back to the held
 * item's ad data. Every rectangle is measured on screen, moved into the anchor (constraint) view's
 * frame, then made relative to the first picture.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.api.IFeedService
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

/**
 * The open hooks default to no-ops, so subclasses override only the events they need; host
 * supplies slots by page index.
 */
abstract class CarouselBase(@JvmField val host: CarouselHost) {

    open fun onAttach() {
    }

    open fun onDetach() {
    }

    /**
     * Clears every page's load state and the disappeared flag so later reports start fresh; the
     * held item is kept.
     */
    open fun reset() {
        slotStates.clear()
        awemeHolder.hasDisappear = false
    }

    open fun setAweme(aweme: Aweme?) {
        awemeHolder.aweme = aweme
    }

    /**
     * Appeared pages become IdleState and disappeared ones LoadingState; reports map these to
     * image_load_status 1 and -1, and only an IdleState page can refresh the first-picture
     * position.
     */
    open fun onSlidePosition(event: SlidePositionEvent) {
        when (event) {
            is ImageAppearedEvent -> slotStates[event.index] = IdleState
            is ImageDisappearedEvent -> slotStates[event.index] = LoadingState
        }
    }

    open fun onRelease() {
    }

    open fun onPageShown(pageIndex: Int) {
    }

    open fun onPageHidden(pageIndex: Int) {
    }

    /**
     * The page index is ignored: the flag covers the whole item and stays true until reset.
     */
    open fun markDisappeared(pageIndex: Int) {
        awemeHolder.hasDisappear = true
    }

    /**
     * A removed page reads as DoneState afterwards, so it reports image_load_status 0.
     */
    open fun removeState(pageIndex: Int) {
        slotStates.remove(pageIndex)
    }

    /**
     * Each component is handled on its own: one with no listeners, or with a missing anchor rect,
     * resource-id pair or picture view, is skipped via continue, and other components still
     * report. extra runs on the fresh result before the two fixed keys are added, so anything it
     * puts under those keys is replaced.
     */
    fun reportCarouselInfo(
        slot: CarouselSlot,
        pageIndex: Int,
        extra: ((JSONObject) -> Unit)
    ) {
        // No components or no context means nothing is reported at all.
        val components = slot.components ?: return
        val context = slot.itemView.context ?: return
        for (component in components) {
            val listeners = slot.listenerMap.getListeners(component.name)
            if (listeners.isNullOrEmpty()) {
                continue
            }
            // A component that has listeners but no name throws here instead of being skipped.
            val slotName = requireNotNull(component.name) { "missing slot name" }
            val holder = ViewRectHolder(slot.itemView, slotName)

            // ----- data prep -----
            val strategy = AnchorRectStrategy()
            val temp = strategy.resolve(holder.view)
            // The anchor's screen rect is the constraint frame; the main picture and the top safe
            // area have their tops offset by its top.
            val constraintRectGlobal = ScreenRectUtil.getScreenRect(temp ?: continue) ?: continue

            val bigMainPicRect = ScreenRectUtil.getScreenRect(holder.view)!!

            // The pair's second id is the lookup target, and its first id is what the callback
            // searches with findViewById.
            val realPicResIds = CarouselSlotResourceMap.slotResourceIds[slotName] ?: continue
            val fallbackResId = realPicResIds.first
            val realPicView = ViewLookup.findView(
                root = holder.view,
                targetResId = realPicResIds.second,
                callback = { holder.view.findViewById<View>(fallbackResId) }
            ) ?: continue
            val realPicRectGlobal = ScreenRectUtil.getScreenRect(realPicView) ?: continue

            // Keeps the main picture's size, sets its left to 0 and shifts its top into the
            // constraint frame: top 300, width 1080, height 800 under a constraint top of 100
            // gives (0, 200, 1080, 1000).
            val mainViewRectInConstraint = Rect(
                0,
                bigMainPicRect.top - constraintRectGlobal.top,
                bigMainPicRect.width(),
                bigMainPicRect.top - constraintRectGlobal.top + bigMainPicRect.height(),
            )

            val firstPicRectInConstraint = ViewRectHolder.relativeRect(
                top = bigMainPicRect,
                bottom = realPicRectGlobal,
            )

            // The first picture in constraint coordinates is the main picture's constraint origin
            // plus the real picture's offset, sized like the real picture. Every region stored
            // below is made relative to this rect.
            val firstPicRect = Rect(
                mainViewRectInConstraint.left + firstPicRectInConstraint.left,
                mainViewRectInConstraint.top + firstPicRectInConstraint.top,
                mainViewRectInConstraint.left + firstPicRectInConstraint.left + realPicRectGlobal.width(),
                mainViewRectInConstraint.top + firstPicRectInConstraint.top + realPicRectGlobal.height(),
            )

            // The reported container size comes from the real picture, not from the main view.
            val builderWithMainView = MutableLayoutSpec().apply {
                this.maxWidth = realPicRectGlobal.width()
                this.maxHeight = realPicRectGlobal.height()
            }

            val contentOverlayStrategy = ClampedRectStrategy()
            val contentOverlayRect = contentOverlayStrategy.getRect(holder.view)
            // The overlay is converted in three steps: into the main picture's frame, then into
            // the constraint frame, then relative to the first picture. Without an overlay rect,
            // firstRegion is left untouched.
            if (contentOverlayRect != null) {
                val rectInMainView = ViewRectHolder.relativeRect(
                    top = bigMainPicRect,
                    bottom = contentOverlayRect,
                )
                val contentOverlayRectInConstraint = Rect(
                    mainViewRectInConstraint.left + rectInMainView.left,
                    mainViewRectInConstraint.top + rectInMainView.top,
                    mainViewRectInConstraint.left + rectInMainView.left + contentOverlayRect.width(),
                    mainViewRectInConstraint.top + rectInMainView.top + contentOverlayRect.height(),
                )
                val contentOverlayRectInMainView = ViewRectHolder.relativeRect(
                    top = firstPicRect,
                    bottom = contentOverlayRectInConstraint
                )
                builderWithMainView.firstRegion = contentOverlayRectInMainView.toSpec()
            }

            val watermarkStrategy = OffsetRectStrategy()
            val watermarkRect = watermarkStrategy.getRect(holder.view)
            // Same three-step conversion as the overlay; secondRegion is reported as
            // carousel_pic_real_position.
            when {
                watermarkRect != null -> {
                    val rectInMainView = ViewRectHolder.relativeRect(
                        top = bigMainPicRect,
                        bottom = watermarkRect,
                    )
                    val watermarkRectInConstraint = Rect(
                        mainViewRectInConstraint.left + rectInMainView.left,
                        mainViewRectInConstraint.top + rectInMainView.top,
                        mainViewRectInConstraint.left + rectInMainView.left + watermarkRect.width(),
                        mainViewRectInConstraint.top + rectInMainView.top + watermarkRect.height(),
                    )
                    val watermarkRectInMainView = ViewRectHolder.relativeRect(
                        top = firstPicRect,
                        bottom = watermarkRectInConstraint
                    )
                    builderWithMainView.secondRegion = watermarkRectInMainView.toSpec()
                }
            }

            // 添加顶部安全框
            val topSafeAreaView =
                ViewLookup.findView(holder.view, R.id.d5y) { holder.view.rootView.findViewById<View>(R.id.d5y) }
            // Like the main picture, the top safe area gets left 0 and only its top is shifted
            // into the constraint frame, so its own horizontal position is dropped.
            if (topSafeAreaView != null) {
                val topSafeAreaRectGlobal = ScreenRectUtil.getScreenRect(topSafeAreaView)
                if (topSafeAreaRectGlobal != null) {
                    val topSafeAreaRectInConstraint = Rect(
                        0,
                        topSafeAreaRectGlobal.top - constraintRectGlobal.top,
                        topSafeAreaRectGlobal.width(),
                        topSafeAreaRectGlobal.top - constraintRectGlobal.top + topSafeAreaRectGlobal.height(),
                    )
                    val topSafeAreaRectInMainView = ViewRectHolder.relativeRect(
                        top = firstPicRect,
                        bottom = topSafeAreaRectInConstraint,
                    )
                    builderWithMainView.thirdRegion = topSafeAreaRectInMainView.toSpec()
                }
            }

            // With the gate off, the left safe area is the left safe view widened by the legacy
            // interaction area. With it on, the ad's interactive view is also collected, and all
            // rects are merged below.
            if (!GateFoxtrot.isEnabled()) {
                // 添加左侧安全框
                val leftSafeAreaStrategy = VisibleRectResolver()
                val leftSafeAreaRect = run {
                    val newLeftSafeAreaView = ViewLookup.findView(
                        holder.view,
                        R.id.d5u
                    ) { leftSafeAreaStrategy.findTargetView(holder.view) }
                    // The legacy area only widens a found left view; if the view or its screen
                    // rect is missing, the legacy area is ignored and fourthRegion stays
                    // untouched.
                    if (newLeftSafeAreaView != null) {
                        val newLeftSafeAreaRect = ScreenRectUtil.getScreenRect(newLeftSafeAreaView)
                        if (newLeftSafeAreaRect != null) {
                            val oldLeftSafeAreaRect =
                                LegacyInteractionAreaResolver().resolve(holder.view)
                            if (oldLeftSafeAreaRect != null) {
                                // Bounding box of both rects: (10, 500, 110, 900) and (0, 600,
                                // 120, 1000) give (0, 500, 120, 1000).
                                Rect(
                                    min(newLeftSafeAreaRect.left, oldLeftSafeAreaRect.left),
                                    min(newLeftSafeAreaRect.top, oldLeftSafeAreaRect.top),
                                    max(newLeftSafeAreaRect.right, oldLeftSafeAreaRect.right),
                                    max(newLeftSafeAreaRect.bottom, oldLeftSafeAreaRect.bottom),
                                )
                            } else {
                                newLeftSafeAreaRect
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (leftSafeAreaRect != null) {
                    // Converted with relativeRect against the full constraint rect, instead of the
                    // manual left-0 shift used for the main picture and the top safe area.
                    val leftSafeAreaRectInConstraint = ViewRectHolder.relativeRect(
                        top = constraintRectGlobal,
                        bottom = leftSafeAreaRect,
                    )
                    val leftSafeAreaRectInMainView = ViewRectHolder.relativeRect(
                        top = firstPicRect,
                        bottom = leftSafeAreaRectInConstraint,
                    )
                    builderWithMainView.fourthRegion = leftSafeAreaRectInMainView.toSpec()
                }
            } else {
                // 收集左侧相关的所有区域，合并为一个区域
                val allRect = mutableListOf<Rect>()

                val newInteractAreaResolver = NewInteractAreaResolver()
                val feedService = pluggableSpi(IFeedService::class.java)
                val currentAweme = feedService?.getFeedContext()?.getCurrentAweme()
                val anoleComponents = currentAweme?.awemeRawAd?.anoleModel?.components
                // The interactive view counts only when the current feed item's ad has a component
                // in the above-interactive slot with a valid layout, and a show model of that
                // component type hides the left interact component. This item comes from the feed
                // service, not from awemeHolder.
                if (currentAweme != null && anoleComponents != null) {
                    val matchedEntry = anoleComponents.entries.firstOrNull {
                        it.value?.slotID == AnoleSlot.FEED_ANOLE_ABOVE_INTERACTIVE_SLOT.slotName
                    }
                    val componentModel = matchedEntry?.let { anoleComponents[it.key] }
                    val componentLayout = componentModel?.layout
                    if (componentModel != null && componentLayout != null && AnoleLayoutUtils.isValid(componentLayout)) {
                        val componentType = componentModel.type
                        val showModels = currentAweme.awemeRawAd?.anoleModel
                            ?.componentRelations?.get(componentType)?.showModels
                        if (showModels != null) {
                            val interactName = AnoleInteract.ANOLE_LEFT_INTERACT.interactName
                            // Only the first show model that hides the left interact is used: the
                            // loop breaks after it whether or not a usable view was found.
                            for (showModel in showModels) {
                                val hideBusinessComponents = showModel.hideBusinessComponents ?: continue
                                if (hideBusinessComponents.none {
                                        it.businessComponents?.contains(interactName) == true
                                    }) {
                                    continue
                                }
                                val interactView = ViewLookup.findView(
                                    holder.view,
                                    R.id.i9v
                                ) { newInteractAreaResolver.findTargetView(holder.view) }
                                if (interactView != null && ViewVisibilityUtil.isVisible(interactView)) {
                                    // A rect with top and left both 0, or with zero or negative
                                    // width or height, is left out: (0, 0, 100, 50) is dropped and
                                    // (20, 600, 120, 700) is kept.
                                    val interactRect = ScreenRectUtil.getScreenRect(interactView)!!
                                    // 位置或尺寸无效时不计入
                                    if (!(interactRect.top == 0 && interactRect.left == 0
                                                || interactRect.width() <= 0 || interactRect.height() <= 0)
                                    ) {
                                        allRect.add(interactRect)
                                    }
                                }
                                break
                            }
                        }
                    }
                }

                // The left safe view is collected here whether or not an interactive rect was
                // found.
                val leftSafeAreaStrategy = VisibleRectResolver()
                val leftSafeAreaView = ViewLookup.findView(
                    holder.view,
                    R.id.d5u
                ) { leftSafeAreaStrategy.findTargetView(holder.view) }
                if (leftSafeAreaView != null) {
                    val leftSafeAreaRect = ScreenRectUtil.getScreenRect(leftSafeAreaView)
                    if (leftSafeAreaRect != null) {
                        allRect.add(leftSafeAreaRect)
                    }
                }

                // 算出交互组件的位置范围
                val legacyInteractionAreaRect = LegacyInteractionAreaResolver().resolve(holder.view)
                if (legacyInteractionAreaRect != null) {
                    allRect.add(legacyInteractionAreaRect)
                }

                // With nothing collected, fourthRegion stays untouched. Otherwise the bounding box
                // of all rects is taken, seeded from the first rect rather than zero so the box is
                // not stretched to the screen origin.
                if (allRect.isNotEmpty()) {
                    var allRectLeft = allRect[0].left
                    var allRectTop = allRect[0].top
                    var allRectRigth = allRect[0].right
                    var allRectBottom = allRect[0].bottom
                    for (rect in allRect) {
                        allRectLeft = min(allRectLeft, rect.left)
                        allRectTop = min(allRectTop, rect.top)
                        allRectRigth = max(allRectRigth, rect.right)
                        allRectBottom = max(allRectBottom, rect.bottom)
                    }
                    val newLeftSafeArea = Rect(allRectLeft, allRectTop, allRectRigth, allRectBottom)

                    val leftSafeAreaRectInConstraint = ViewRectHolder.relativeRect(
                        top = constraintRectGlobal,
                        bottom = newLeftSafeArea,
                    )
                    val leftSafeAreaRectInMainView = ViewRectHolder.relativeRect(
                        top = firstPicRect,
                        bottom = leftSafeAreaRectInConstraint,
                    )

                    builderWithMainView.fourthRegion = leftSafeAreaRectInMainView.toSpec()
                }
            }


            // 添加右侧安全框
            val bottomComponentLayoutStrategy = BottomComponentLayoutResolver()
            val rightSafeAreaView = ViewLookup.findView(
                holder.view,
                R.id.d5v
            ) { bottomComponentLayoutStrategy.findTargetView(holder.view) }
            // Needs a ViewGroup with at least one child. The area runs from the first child's
            // top-left corner to the group's bottom-right: a child at (900, 700) in a group ending
            // at (1080, 1500) gives (900, 700, 1080, 1500).
            if (rightSafeAreaView is ViewGroup) {
                val firstChild = rightSafeAreaView.getChildAt(0)
                if (firstChild != null) {
                    val groupRect = ScreenRectUtil.getScreenRect(rightSafeAreaView)!!
                    val childRect = ScreenRectUtil.getScreenRect(firstChild)!!
                    val rightSafeAreaRect = Rect(childRect.left, childRect.top, groupRect.right, groupRect.bottom)
                    val rightSafeAreaRectInConstraint = ViewRectHolder.relativeRect(
                        top = constraintRectGlobal,
                        bottom = rightSafeAreaRect,
                    )
                    val rightSafeAreaRectInMainView = ViewRectHolder.relativeRect(
                        top = firstPicRect,
                        bottom = rightSafeAreaRectInConstraint,
                    )
                    builderWithMainView.fifthRegion = rightSafeAreaRectInMainView.toSpec()
                }
            }


            // ----- build -----
            val layout = CarouselLayout(
                builderWithMainView.maxWidth,
                builderWithMainView.maxHeight,
                builderWithMainView.firstRegion,
                builderWithMainView.secondRegion,
                builderWithMainView.thirdRegion,
                builderWithMainView.fourthRegion,
                builderWithMainView.fifthRegion,
            )
            // Read once for the first-picture check; the load status below reads the map again.
            val safeArea = slotStates[pageIndex]

            // 当前页是首图页时更新首图点位
            val nowAweme = awemeHolder.aweme
            if (nowAweme != null) {
                val photoModeService = awemeHolder.photoModeService.value
                // The position is written to the ad data only when this page is the item's
                // first-picture index and its image has appeared. It is written before the report
                // is built, so dynamic_first_pic_position below already carries it.
                if (photoModeService != null && pageIndex == photoModeService.indexOf(nowAweme) && safeArea == IdleState) {
                    val awemeRawAd = nowAweme.awemeRawAd
                    if (awemeRawAd != null) {
                        awemeRawAd.carouselFirstPicPosition = toJsonRect(context, layout.firstRegion)
                    }
                }
            }

            // One result object is built per component, and the same instance goes to each of its
            // listeners.
            val result = JSONObject()
            extra(result)
            val containerInfo = JSONObject().apply {
                // Sizes are converted to dp. A null value, such as a missing region, leaves its
                // key out, because org.json's put with a null value removes the mapping.
                put(
                    "width",
                    layout.maxWidth?.let { DpConverter.toDp(it, context) })
                put(
                    "height",
                    layout.maxHeight?.let { DpConverter.toDp(it, context) })
                put("position_list", JSONObject().apply {
                    put("carousel_pic_position", toJsonRect(context, layout.firstRegion))
                    put("carousel_pic_real_position", toJsonRect(context, layout.secondRegion))
                    put("top_safe_area_position", toJsonRect(context, layout.thirdRegion))
                    put("left_safe_area_position", toJsonRect(context, layout.fourthRegion))
                    put("right_safe_area_position", toJsonRect(context, layout.fifthRegion))
                })
                put("current_index", pageIndex)
            }
            result.put("carousel_container_info", containerInfo)
            result.put("carousel_extra_data",
                JSONObject().apply {
                    put(
                        "enter_method",
                        pluggableSpi(IAdPhotoModeService::class.java)?.enterMethod
                    )
                    put(
                        "image_load_status", when (slotStates[pageIndex] ?: DoneState) {
                            IdleState -> 1; LoadingState -> -1; DoneState -> 0
                        }
                    )
                    put(
                        "dynamic_first_pic_position",
                        awemeHolder.aweme?.awemeRawAd?.carouselFirstPicPosition
                    )
                    put(
                        "has_disappear", awemeHolder.hasDisappear
                    )
                    val currentAweme = awemeHolder.aweme
                    // dynamic_first_index is added only while an item is held.
                    if (currentAweme != null) {
                        put(
                            "dynamic_first_index",
                            awemeHolder.photoModeService.value?.indexOf(currentAweme)
                        )
                    }

                }
            )
            for (listener in listeners) {
                listener.onEvent(AnchorRequestStatusEvent(result))
            }
        }
    }

    /**
     * Nullable slot for a page, as supplied by host.
     */
    fun slotAt(pageIndex: Int): CarouselSlot? {
        return host.getSlot(pageIndex)
    }

    /**
     * Load state per page index; a missing entry is reported as DoneState.
     */
    @JvmField
    val slotStates = hashMapOf<Int, SlotState>()

    /**
     * Holds the current item, the disappeared flag and the photo-mode service used to find the
     * item's first-picture index.
     */
    @JvmField
    val awemeHolder = AwemeHolder()

    companion object {
        // Converts a region's x, y, width and height to dp. A null region yields null, so the
        // caller's key is left out. The same output is reported and stored on the ad data.
        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonRect(context: Context, region: LayoutRegion?): JSONObject? {
            if (region == null) {
                return null
            }
            val jsonObject = JSONObject()
            jsonObject.put("x", DpConverter.toDp(region.x, context))
            jsonObject.put("y", DpConverter.toDp(region.y, context))
            jsonObject.put("width", DpConverter.toDp(region.width, context))
            jsonObject.put("height", DpConverter.toDp(region.height, context))
            return jsonObject
        }
    }
}
