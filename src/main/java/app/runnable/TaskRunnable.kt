/*
 * Packs thirteen deferred jobs into one Runnable, chosen by the integer taskType fixed at
 * construction, with three loosely typed slots (target, argument, tag) whose meaning depends
 * entirely on that job. run() switches on taskType, casts the slots to the types the chosen branch
 * expects, and brackets the work with a TraceLogger section. Every branch except 6 runs inside
 * runCatching and rethrows a failure only when ExceptionFilter does not suppress it. The caller
 * must therefore pair each taskType with slot values of matching types. A taskType outside 0..12
 * makes run() do nothing.
 */
package app.runnable

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.AvatarBundleConverter
import app.ui.AvatarUnionConfig
import app.ui.AvatarUnionDrawable
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EventTracker43
import app.ui.ExceptionFilter
import app.ui.ExploreTracker
import app.ui.FeatureGate30
import app.ui.FeedParentView
import app.ui.ImageRequestFactory4
import app.ui.ImageUrlModel2
import app.ui.InteractAreaSizeCallback
import app.ui.ListUtils17
import app.ui.MainScheduler
import app.ui.ParamsBuilder
import app.ui.PhotoModeImagePositionCache
import app.ui.PhotoModeImageViewHolder
import app.ui.PhotoModeUtils
import app.ui.RelationConfigurator
import app.ui.RtlUtils4
import app.ui.TraceLogger
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.widget.InteractStickerViewModel
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceUIAssem
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobComponent
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Runnable that performs one of several deferred UI or logging tasks, chosen by [taskType].
 */
class TaskRunnable(
    @JvmField var target: Any?,
    @JvmField var argument: Any?,
    @JvmField var tag: String?,
    @JvmField val taskType: Int,
) : Runnable {

    /**
     * Each branch reads the same three fields as different things, for example an image model and
     * view holder in branch 0 but a position cache and image index in branch 2, so changing one
     * branch never affects how another reads its slots.
     */
    override fun run() {
        when (taskType) {
            // Prefetches the no-watermark display image. Target is the URL model, argument the
            // view holder, and tag the cache key handed to applyCacheConfig.
            0 -> {
                TraceLogger.beginSection("PhotosItemViewHolder@c326.getTargetImageModel\$3\$1")
                runCatching {
                    val model = target as PhotoModeImageUrlModel
                    val holder = argument as PhotoModeImageViewHolder
                    val cacheKey = tag
                    // The result of this inner runCatching is discarded, so failures while
                    // building or prefetching the request are dropped silently. Only cast failures
                    // reach the outer onFailure filter.
                    runCatching {
                        val request = ImageRequestFactory4.create(ImageUrlModel2(model.displayImageNoWatermark?.urlList))
                        request.context = holder.itemView.context
                        holder.applyCacheConfig(request, cacheKey)
                        request.prefetch()
                    }
                }.onFailure {
                    // A suppressed failure ends the branch quietly. A failure that is not
                    // suppressed propagates out of run() before endSection is reached.
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("PhotosItemViewHolder@c326.getTargetImageModel\$3\$1")
            }
            // Same request setup as branch 0, with the same silent inner catch, but ends with
            // submit2() instead of prefetch().
            1 -> {
                TraceLogger.beginSection("PhotosItemViewHolder@c326.getTargetImageModel\$3\$2")
                runCatching {
                    val model = target as PhotoModeImageUrlModel
                    val holder = argument as PhotoModeImageViewHolder
                    val cacheKey = tag
                    runCatching {
                        val request = ImageRequestFactory4.create(ImageUrlModel2(model.displayImageNoWatermark?.urlList))
                        request.context = holder.itemView.context
                        holder.applyCacheConfig(request, cacheKey)
                        request.submit2()
                    }
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("PhotosItemViewHolder@c326.getTargetImageModel\$3\$2")
            }
            // Builds an analytics event about how the displayed image collides with the
            // description text and feed components. Tag is the aweme id keying the cache, and
            // argument is the image index as Int?.
            2 -> {
                TraceLogger.beginSection("ImageFeedComponentsCollisionEventTracker@6c8a.report\$1")
                runCatching {
                    val cache = target as PhotoModeImagePositionCache
                    val awemeId = tag
                    val feedRect = cache.rectsByKey[awemeId] ?: return@runCatching
                    // Per-image keys join the id and index, e.g. id "a1" with index 2 gives
                    // "a1-2"; a null index becomes "a1-null". A missing rect, position,
                    // descBounds, cellBounds or componentBounds ends the branch with no event,
                    // while secondaryPosition and textBounds may be absent.
                    val position = cache.positionsByKey["$awemeId-${argument as Int?}"] ?: return@runCatching
                    val secondaryPosition = cache.secondaryPositionsByKey["$awemeId-${argument as Int?}"]
                    val descBounds = feedRect.descBounds ?: return@runCatching
                    val cellBounds = feedRect.cellBounds ?: return@runCatching
                    val textBounds = feedRect.textBounds
                    val componentBounds = feedRect.feedComponentBounds ?: return@runCatching

                    val descViewHeight = descBounds.bottom - descBounds.top
                    val componentHeight = componentBounds.bottom - componentBounds.top
                    // Without textBounds this becomes 0, so overlapFromDescView below equals the
                    // image bottom itself.
                    val descViewBottom = textBounds?.bottom ?: 0
                    val imageTop = cellBounds.top
                    val imageBottom = cellBounds.bottom
                    // The image is assumed vertically centred in the cell, e.g. cell top 100 and
                    // bottom 900 give centre 500.
                    val imageCenterY = (imageBottom - imageTop) / 2 + imageTop
                    val intrinsicHeight = position.height
                    // The drawn height is the intrinsic height capped to the cell, e.g. intrinsic
                    // 1200 in an 800-high cell gives 800, half 400, so top 100 and bottom 900.
                    val fittingHeight = intrinsicHeight.coerceAtMost(cellBounds.height())
                    val halfFitting = fittingHeight / 2
                    val finalImageTop = imageCenterY - halfFitting
                    val finalImageBottom = imageCenterY + halfFitting
                    // Caps the computed bottom at the cell bottom so every overlap below is
                    // measured from a point inside the cell.
                    val clampedImageBottom = if (finalImageBottom > imageBottom) imageBottom else finalImageBottom
                    // Only the part of the image reaching below the description's top counts, e.g.
                    // bottom 900 and desc top 850 give 50; an image ending above it gives 0.
                    val overlapHeight = if (clampedImageBottom > descBounds.top) clampedImageBottom - descBounds.top else 0
                    // These two are complementary: with component top 870 and bottom 900, overlap
                    // is 30 and blank is 0, and at most one of them is ever non-zero.
                    val imageOverlapHeight = max(clampedImageBottom - componentBounds.top, 0)
                    val feedBlankHeight = max(componentBounds.top - clampedImageBottom, 0)
                    // Absolute distance, so an image ending 3 px above or 3 px below the text
                    // bottom both give 3.
                    val overlapFromDescView = abs(descViewBottom - clampedImageBottom)

                    val belowTextTop = descBounds.bottom
                    // Spans from the description top to the component bottom, and is reported
                    // under text_height.
                    val imageVisibleBelow = componentBounds.bottom - descBounds.top
                    val belowTextHeight = componentBounds.bottom - belowTextTop
                    // Clamped at 0 so the estimate never reports a negative overlap.
                    val estimatedTextOverlapHeight = max(feedRect.estimatedTextHeight - overlapFromDescView, 0)

                    // When the divisor is 0 the value is the Int 1 rather than a Float, so these
                    // ratios are typed Any and go through putObject. Example: 30 / 800 gives
                    // 0.0375.
                    val feedOverlapRatioImage = if (fittingHeight > 0) imageOverlapHeight.toFloat() / fittingHeight else 1
                    val blankRatioImage = if (fittingHeight > 0) feedBlankHeight.toFloat() / fittingHeight else 1
                    // The same lazy value is reported as both screen_height and device_height and
                    // serves as the divisor for the screen ratios.
                    val deviceHeight = cache.lazyTertiary.value
                    val feedOverlapRatioScreen = if (deviceHeight > 0) imageOverlapHeight.toFloat() / deviceHeight else 1
                    val blankRatioScreen = if (deviceHeight > 0) feedBlankHeight.toFloat() / deviceHeight else 1
                    val overlapRateImage = if (fittingHeight > 0) overlapHeight.toFloat() / fittingHeight else 1
                    val overlapRateScreen = if (deviceHeight > 0) overlapHeight.toFloat() / deviceHeight else 1
                    // Within 5 px of the text bottom counts as true, and is reported as
                    // is_fullscreen.
                    val isNearRealHeight = overlapFromDescView <= 5

                    // The event name comes from PhotoModeImagePositionCache.imagePositionKey;
                    // every field below goes into one params map.
                    EventTracker43.trackEventAll(PhotoModeImagePositionCache.imagePositionKey, ParamsBuilder().apply {
                        putSanitized("enter_from", cache.enterFrom)
                        putObject(cache.aweme?.awemeType, "aweme_type")
                        putSanitized("group_id", cache.aweme?.aid)
                        putSanitized("author_id", cache.aweme?.let(::getAuthorUid))
                        putInt(PhotoModeUtils.getImageCount(cache.aweme), "pic_cnt")

                        putInt(cache.lazyTertiary.value, "screen_height")
                        putInt(descViewHeight, "desc_height")
                        putObject(cache.lazyPrimary.value, "top_tab_height")
                        putObject(cache.lazySecondary.value, "bottom_tab_height")
                        putInt(feedRect.bottomComponentHeight, "bottom_component_height")

                        // The top is the unclamped computed top, while the bottom sent next is the
                        // clamped one.
                        putInt(finalImageTop, "image_top_y")
                        putInt(clampedImageBottom, "image_bottom_y")
                        putInt(fittingHeight, "image_height")
                        // A 0/1 flag derived from the same overlapHeight sent as
                        // text_overlap_height.
                        putInt(if (overlapHeight > 0) 1 else 0, "text_overlap")
                        putFloat(cache.lazyQuinary.value.toFloat(), "screen_dpi")

                        putInt(cache.lazyTertiary.value, "device_height")
                        putInt(cache.lazyQuaternary.value, "device_width")
                        putObject(secondaryPosition?.height, "original_image_height")
                        putObject(secondaryPosition?.width, "original_image_width")
                        putInt(fittingHeight, "image_display_height")
                        putInt(overlapFromDescView, "image_bottomup_offsetY")
                        putInt(componentHeight, "feed_component_height")

                        putInt(imageVisibleBelow, "text_height")
                        putInt(feedRect.estimatedTextHeight, "estimated_text_height")
                        putInt(belowTextHeight, "below_text_height")
                        putInt(feedRect.estimatedBelowTextHeight, "estimated_below_text_height")
                        putInt(imageOverlapHeight, "feed_overlap_height")

                        putInt(feedBlankHeight, "feed_blank_height")
                        putInt(overlapHeight, "text_overlap_height")
                        putInt(estimatedTextOverlapHeight, "estimated_text_overlap_height")
                        putObject(isNearRealHeight, "is_fullscreen")
                        // The raw index object is sent, so a null index is passed to putObject as
                        // null.
                        putObject(argument, "image_index")

                        putObject(feedOverlapRatioImage, "feed_overlap_ratio_image")
                        putObject(blankRatioImage, "feed_blank_ratio_image")
                        putObject(feedOverlapRatioScreen, "feed_overlap_ratio_screen")
                        putObject(blankRatioScreen, "feed_blank_ratio_screen")
                        putObject(overlapRateImage, "text_overlap_rate_image")
                        putObject(overlapRateScreen, "text_overlap_rate_screen")
                    }.params)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("ImageFeedComponentsCollisionEventTracker@6c8a.report\$1")
            }
            // Attaches a size callback for the named component to the feed container. A null or
            // empty tag skips registration without any error.
            3 -> {
                TraceLogger.beginSection("InteractAreaSizeMobComponent@5b1e.specialViewRegister\$1")
                runCatching {
                    val component = target as InteractAreaSizeMobComponent
                    val container = argument as FeedParentView
                    val componentName = tag
                    if (!componentName.isNullOrEmpty()) {
                        container.addListener(InteractAreaSizeCallback(component, componentName))
                    }
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractAreaSizeMobComponent@5b1e.specialViewRegister\$1")
            }
            // Fits overlapping viewer avatars into the row left over after the title and icon,
            // then either builds an avatar drawable or hides the avatar view.
            4 -> {
                TraceLogger.beginSection("FriendsDetailViewerEntranceUIAssem@ec07.computeMaxAvatarCountAndUpdate\$1")
                runCatching {
                    val assem = target as FriendsDetailViewerEntranceUIAssem
                    val rootWidth = assem.rootView.width
                    // A zero width means the root has not been laid out yet, so nothing is
                    // measured or changed.
                    if (rootWidth == 0) {
                        return@runCatching
                    }
                    // The title width plus a 6 dp gap; a missing title view counts as 0.
                    val titleWidth = (assem.titleView?.width ?: 0) +
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(6))
                    // The icon and its 1 dp gap count only when VISIBLE; INVISIBLE, GONE or
                    // missing add 0.
                    val iconWidth = if (assem.iconView?.visibility == View.VISIBLE) {
                        (assem.iconView?.width ?: 0) + DimensionUtils2.roundToInt(DpConverter2.dpToPx(1))
                    } else {
                        0
                    }
                    // A further 14 dp is reserved beyond the title and icon.
                    val availableWidth = rootWidth - titleWidth - iconWidth -
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(14 + 0))
                    val avatarWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24))
                    // Each avatar after the first advances by 24 - 5 = 19 dp, because neighbours
                    // overlap by 5 dp.
                    val avatarOverlap = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24 - 5))

                    // Too little room for even one full avatar hides the avatar view and stops.
                    if (availableWidth < avatarWidth) {
                        ViewVisibilityUtils.hide(assem.avatarView)
                        return@runCatching
                    }

                    // At density 1, 100 px available gives (100 - 24) / 19 + 1 = 5. The result is
                    // floored at 1, and displayCount below caps it further at 3 and at the list
                    // size.
                    val maxAvatars = ((availableWidth - avatarWidth) / avatarOverlap + 1).let {
                        if (it < 1) 1 else it
                    }
                    // Unchecked cast: argument must be a List of User or a failure is raised
                    // inside runCatching.
                    val mutualUsers = argument as List<User>
                    val displayCount = min(maxAvatars, min(3, mutualUsers.size))
                    val requestedAid = tag
                    val viewers = ListUtils17.takeFirst(mutualUsers, displayCount)
                    // Tag is the aweme id the job was scheduled for. If the assem now shows
                    // another aweme, the result is dropped.
                    if (requestedAid == assem.aweme?.aid) {
                        // No viewers to show hides the avatar view and runs fadeIn() without
                        // building any drawable.
                        if (viewers.isNullOrEmpty()) {
                            assem.avatarView?.let(ViewVisibilityUtils::hide)
                            assem.fadeIn()
                        } else {
                            val viewerCount = viewers.size
                            val currentAweme = assem.aweme
                            // The drawable is built when there is no aweme, the gate is off, the
                            // relation config rejects this aweme, or 3 or more viewers are shown.
                            // Otherwise the else branch hides the avatars and fades in.
                            if (currentAweme == null || !FeatureGate30.isEnabled() || !RelationConfigurator.isEnabledFor(currentAweme) || viewerCount >= 3) {
                                val context = assem.hostContext
                                // Without a host context nothing is built and the existing
                                // subscription is left as it is.
                                if (context != null) {
                                    val currentListener = assem.clickListener
                                    // A still-live earlier subscription is disposed before being
                                    // replaced, so an older build does not keep running next to
                                    // the new one.
                                    if (currentListener != null && !currentListener.isDisposed()) {
                                        assem.clickListener?.dispose()
                                    }
                                    // Wraps the chosen viewers into a MutualStruct whose count is
                                    // the list size. Only secUid, nickname, avatars and uid are
                                    // copied from each User.
                                    val unionInfo = MutualStruct(
                                        0,
                                        viewers.size,
                                        viewers.map { user ->
                                            MutualUser(
                                                user.secUid,
                                                user.nickname,
                                                user.avatarMedium,
                                                user.avatarThumb,
                                                user.uid,
                                                null,
                                            )
                                        },
                                        0,
                                    )
                                    // The built drawable is delivered to FeedUpdateConsumer. The
                                    // returned subscription is stored in clickListener, which is
                                    // what the disposal check above inspects on the next run.
                                    assem.clickListener = AvatarUnionDrawable(
                                        context = context,
                                        unionBundle = AvatarBundleConverter.convert(unionInfo),
                                        unionConfig = AvatarUnionConfig(
                                            widthDiff = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)),
                                            overlap = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)),
                                            gradientMaskId = null,
                                            strokeColor = 0,
                                            strokeWidth = 3,
                                            overlapInterval = 0.8f,
                                            startDegreeBias = 0f,
                                            expectWidth = 0,
                                            expectHeight = 0,
                                            expectGapWidth = RtlUtils4.isRtl(context),
                                            gapTransform = null,
                                            needImeAvatars = true,
                                            needAnchorOverlay = true,
                                            hasOverlayStyle7 = false,
                                            editSize = null,
                                        ),
                                    ).build()
                                        .subscribeOn(MainScheduler.mainThread())
                                        .subscribe(FeedUpdateConsumer(assem, null, 1))
                                }
                            } else {
                                // A small viewer count under an enabled gate and relation config
                                // takes the same path as an empty list.
                                assem.avatarView?.let(ViewVisibilityUtils::hide)
                                assem.fadeIn()
                            }
                        }
                    }
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("FriendsDetailViewerEntranceUIAssem@ec07.computeMaxAvatarCountAndUpdate\$1")
            }
            // Logs a red-dot impression on an explore subtab. Target is the topic id as Long?,
            // argument the subtab position, and tag is combined with the id's string form to build
            // the topic name.
            5 -> {
                TraceLogger.beginSection("ExploreMobUtils@18af.logSubtabRedDotShow\$1")
                runCatching {
                    EventTracker43.trackEventAll("ttexp_subtab_red_dot_show", ParamsBuilder().apply {
                        putSanitized("enter_from", "homepage_explore")
                        putObject(target as Long?, "explore_topic_id")
                        putSanitized("explore_topic", ExploreTracker.buildExploreTopic(target.toString(), tag))
                        putObject(argument as Int?, "subtab_position")
                    }.params)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("ExploreMobUtils@18af.logSubtabRedDotShow\$1")
            }
            // No runCatching here: a bad cast throws before the trace section opens, and any
            // exception from updateLastSeenIndex propagates unfiltered.
            6 -> {
                val cell = target as VideoViewCell
                val postModeService = argument as IPostModeService
                TraceLogger.beginSection("VideoViewCell@c979.updatePhotoPostLastSeenIndex\$1L")
                // Records the cell's current item as the last-seen index, passing tag and the
                // cell's scene key through to the service.
                postModeService.updateLastSeenIndex(0, cell.currentItem, 0L, tag, cell.sceneKey, false)
                TraceLogger.endSection("VideoViewCell@c979.updatePhotoPostLastSeenIndex\$1L")
            }
            // Branches 7 to 10 share one body that recomputes the component size for tag inside
            // the given ViewGroup. This branch runs it after a layout-param change, as its trace
            // label shows.
            7 -> {
                TraceLogger.beginSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewLayoutParamChange\$1")
                runCatching {
                    (target as InteractAreaSizeMobComponent).updateComponentSize(tag, argument as ViewGroup)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewLayoutParamChange\$1")
            }
            // The same size update, run after a view size change.
            8 -> {
                TraceLogger.beginSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewSizeChange\$1")
                runCatching {
                    (target as InteractAreaSizeMobComponent).updateComponentSize(tag, argument as ViewGroup)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewSizeChange\$1")
            }
            // The same size update, run after a visibility change.
            9 -> {
                TraceLogger.beginSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewVisibilityChange\$1")
                runCatching {
                    (target as InteractAreaSizeMobComponent).updateComponentSize(tag, argument as ViewGroup)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractAreaSizeMobComponent@5b1e.getListenerById\$1\$onViewVisibilityChange\$1")
            }
            // The same size update, run when the view is first set up with its id.
            10 -> {
                TraceLogger.beginSection("InteractAreaSizeMobComponent@5b1e.initViewWithId\$1")
                runCatching {
                    (target as InteractAreaSizeMobComponent).updateComponentSize(tag, argument as ViewGroup)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractAreaSizeMobComponent@5b1e.initViewWithId\$1")
            }
            // Clears the profile-landing extras from the activity's intent and cancels the
            // favorite assem's pending task.
            11 -> {
                TraceLogger.beginSection("VideoFavoriteAssem@4c1e.showTooltipAnimation\$1\$1\$1")
                runCatching {
                    // Once the activity has been collected the whole branch is skipped, including
                    // the pending-task cleanup below.
                    val activity = (target as WeakReference<Activity>).get() ?: return@runCatching
                    val intent = activity.intent
                    // All three extras are removed first, then profile_from_scene is put back from
                    // tag only when tag is non-null. A null tag leaves it removed.
                    intent?.removeExtra("profile_landing_tab")
                    intent?.removeExtra("profile_from_scene")
                    intent?.removeExtra("favorite_auto_landing_method_for_bottom_tab")
                    val fromScene = tag
                    if (fromScene != null && intent != null) {
                        intent.putExtra("profile_from_scene", fromScene)
                    }
                    val assem = argument as VideoFavoriteAssem
                    // Removes the pending runnable from the assem's handler before clearing the
                    // field, so a queued run cannot fire after this point.
                    assem.pendingTask?.let(assem.handler::removeCallbacks)
                    assem.pendingTask = null
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("VideoFavoriteAssem@4c1e.showTooltipAnimation\$1\$1\$1")
            }
            // Stores argument in the sticker view model under tag.
            12 -> {
                TraceLogger.beginSection("InteractStickerViewModel@5e79.put\$2")
                runCatching {
                    (target as InteractStickerViewModel).putValue(argument, tag)
                }.onFailure {
                    if (!ExceptionFilter.shouldSuppress(it)) {
                        throw it
                    }
                }
                TraceLogger.endSection("InteractStickerViewModel@5e79.put\$2")
            }
        }
    }

    /**
     * Prefixes the default Object string with the task type, e.g. a branch-4 task starts with
     * "4_", which tells instances apart in logs.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
