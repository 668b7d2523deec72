/*
 * Stateless helpers for the photo-mode feed: image transitions, follow-button binding, status bar
 * and constraint changes, count text, post flag checks and the photo height calculation. The main
 * path is computePhotoAgePx, which takes a layout built from photo info when there is one and
 * otherwise measures the photo against the content layout. getToolbarHeight and the host
 * activity's window height feed that measurement. Only typefaceLazy holds state, built once.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.getLifecycleOwnerForView
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.tiktok.lite.R

object FeedPhotoUtils {

    /**
     * Bounds, clip, image matrix and a cross-fade run together for 345 ms with an elastic
     * interpolator; fadeIn goes only to the cross-fade.
     */
    fun createTransitionSet(fadeIn: Boolean): TransitionSet {
        return TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeClipBounds())
            addTransition(ChangeImageTransform())
            addTransition(ExploreCrossFadeTransition(fadeIn))
            setDuration(345L)
            setInterpolator(ElasticOutInterpolator(4f))
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }
    }

    /**
     * The same three bounds transitions without a cross-fade: isShort true gives 150 ms, false
     * gives 100 ms.
     */
    fun createTransitionSetWithDuration(isShort: Boolean): TransitionSet {
        return TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeClipBounds())
            addTransition(ChangeImageTransform())
            if (isShort) {
                setDuration(150L)
            } else {
                setDuration(100L)
            }
            setInterpolator(ElasticOutInterpolator(4f))
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }
    }

    /**
     * Built on the first getCachedValue call and reused afterwards; Kotlin's default lazy mode
     * synchronizes that build.
     */
    val typefaceLazy: Lazy<TypefaceBuilder> = lazy(constantFn(arrayOf(-55, -45, 50, 55, -102, -25)))

    /**
     * Leaves the button untouched if the model, its aweme, the param aweme or the detail params
     * are null. For the signed-in user's own uid the button is hidden; otherwise it is shown,
     * bound to a follow callback and given a tracker. Search params are fetched before the uid
     * check, so that lookup runs even when the button ends up hidden.
     */
    fun bindRelationButton(button: RelationButton, user: User, model: PostModeModel?) {
        model ?: return
        val aweme = model.aweme ?: return
        val params = FullPageParam(aweme, model.enterFrom, arrayListOf(), false).apply {
            setIsEnterGraphicDetail(model.detailHelper.shouldEnterGraphicDetail())
        }
        val paramAweme = params.aweme ?: return
        val detailParams = params.postModeDetailParams ?: return
        val trackParams = buildParams(
            paramAweme,
            ServiceManager.get().getService(ISearchService::class.java).getSearchParams(paramAweme, detailParams.eventType)
        )

        val uid = user.uid
        ServiceLocator.ensureInitialized()
        if (TextUtils.equals(uid, ServiceLocator.instance.userService().curUserId)) {
            ViewUtils5.setViewVisibility(button, View.GONE)
            return
        }
        ViewUtils5.setViewVisibility(button, View.VISIBLE)

        UserCardViewState(user).apply {
            lifecycleOwner = getLifecycleOwnerForView(button) ?: FollowStatusMapper.resolveLifecycleOwner(button.context)
            statusLabel = FollowStatusMapper.resolveStatusLabel(button.context)
        }.also {
            button.bindCallback(it.build())
        }
        button.setTracker(configureFollowTracking(detailParams, paramAweme, trackParams, params))
    }

    /**
     * Any non-null enabled, false included, applies the bar; only null skips it. Status bar font
     * and navigation icons are dark exactly when useApiOverride is false.
     */
    fun applyImmersionBar(
        enabled: Boolean?,
        fragment: Fragment?,
        useApiOverride: Boolean,
        overrideStatusBarColor: Int
    ) {
        enabled?.let {
            ImmersionBarManager.getFragmentBar(fragment).apply {
                val darkFont = !useApiOverride
                immersionBar.statusBarDarkFont(darkFont)
                immersionBar.statusBarView()
                immersionBar.setImmersionBar()
                setStatusBarColor(overrideStatusBarColor)
                immersionBar.navigationBarDarkIcon(darkFont)
                setDarkMode(false)
            }.let {
                it.commit()
            }
        }
    }

    fun getCachedValue(): TypefaceBuilder = typefaceLazy.value

    /**
     * Copies the container's constraints, changes only the horizontal bias of R.id.ptz (0 is
     * start, 1 is end) and applies them back; a null container does nothing.
     */
    fun setConstraintBias(container: ConstraintLayout?, bias: Float) {
        container?.let {
            ConstraintSetBuilder().apply {
                clone(container)
                getConstraint(R.id.ptz).layoutParams.horizontalBias = bias
            }.let {
                it.applyTo(container)
            }
        }
    }

    fun isExploreCardMode(postModeDetailParams: PostModeDetailParams?): Boolean {
        return postModeDetailParams?.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD
    }

    /**
     * Returns the photo height and, when a layout supplied one, its rect. The height never exceeds
     * availableHeightPx. Example: layout scale 0.8 with 2000 available gives 1600; scale 1.2 would
     * give 2400, so 2000 is kept.
     */
    fun computePhotoAgePx(
        aweme: Aweme?,
        context: Context?,
        windowWidthPx: Int,
        availableHeightPx: Int,
        photoIndex: Int,
        isFullScreen: Boolean,
        postLayoutInfo: FeedInteractionAreaInfo?,
        hasInteractionArea: Boolean,
        interactAreaCommonAbility: InteractAreaCommonAbility?,
        bottomBarPriorityAbility: BottomBarPriorityAbility?
    ): Pair<Int, Rect?> {
        var resultSize = availableHeightPx
        var resultRect: Rect? = null
        val photoInfo = PhotoModeInfoFactory.buildPhotoInfo(aweme, photoIndex, "", false, null)
        val imageLayout = if (photoInfo != null) {
            FeedLayoutHelper.buildImageLayout(photoInfo.photoImage?.aspectRatio ?: 0f, photoInfo.awemeId, photoInfo.eventType)
        } else {
            null
        }
        var scaledHeight: Int
        if (imageLayout != null) {
            resultRect = imageLayout.photoRect
            scaledHeight = (imageLayout.scale * availableHeightPx).toInt()
        } else {
            // No layout from the photo info: measure the image against the feed content layout
            val feedInfo = PhotoModeInfoFactory.buildFeedInfo(aweme, "", false)
            val layoutInfo = FeedLayoutHelper.buildContentLayout(context, feedInfo, null, null, availableHeightPx, postLayoutInfo, false, hasInteractionArea, interactAreaCommonAbility, bottomBarPriorityAbility, 1036)
            // Each early return here gives availableHeightPx with a null rect.
            if (aweme == null) {
                return Pair(resultSize, resultRect)
            }
            var useVerticalLayout = false
            val actualAspectRatio = PhotoModeImageUtils.getPhotoInfoAt(aweme, photoIndex, false)?.aspectRatio
            if (actualAspectRatio == null) {
                return Pair(resultSize, resultRect)
            }
            // Vertical layout needs an aspect ratio of at least 0.5625 or more than two title and
            // description lines together; ratio 0.5 with 2 + 1 lines still qualifies.
            if (actualAspectRatio >= 0.5625f || ((layoutInfo.titleLines + layoutInfo.descriptionLines) > 2)) {
                useVerticalLayout = true
            }
            // Measuring continues only with FlagHolder452 on, not full screen, a vertical layout
            // and a non-ad post.
            if (!FlagHolder452.isEnabled() || isFullScreen || !useVerticalLayout || aweme.isAd) {
                return Pair(resultSize, resultRect)
            }
            // Kept if the photo at this index is missing, with a null rect; for example 2000
            // available minus a 400 content total gives 1600.
            scaledHeight = availableHeightPx - layoutInfo.totalHeight
            val imageInfo = PhotoModeImageUtils.getPhotoInfoAt(aweme, photoIndex, false)
            if (imageInfo != null) {
                // With no context there is no activity, so getToolbarHeight gets default 0 and the
                // window height is 0.
                val activity = if (context != null) ActivityUtils.findActivity(context) else null
                val toolbarHeight = getToolbarHeight(0, activity)
                val hostActivity = if (context != null) ActivityUtils.findActivity(context) else null
                val windowHeight = if (hostActivity != null) ScreenUtils.getWindowHeight(hostActivity) else 0
                val layoutResult = FeedLayoutHelper.measureWithCache(
                    layoutInfo,
                    imageInfo.width,
                    imageInfo.height,
                    windowWidthPx,
                    availableHeightPx,
                    toolbarHeight,
                    windowHeight,
                    photoInfo
                )
                resultRect = layoutResult.photoRect
                scaledHeight = (layoutResult.scale * availableHeightPx).toInt()
            }
        }
        if (scaledHeight <= availableHeightPx) {
            resultSize = scaledHeight
        }
        return Pair(resultSize, resultRect)
    }

    /**
     * With enableCrashFix on, returns 58 converted by DpConverter2 and DimensionUtils2 without
     * reading any view. Otherwise reads R.id.t13 in the activity, using measuredHeight before
     * layout (height 0), and returns the larger of it and defaultHeight; a 120-pixel bar with
     * default 0 gives 120, and no view gives defaultHeight.
     */
    fun getToolbarHeight(defaultHeight: Int, context: Context?): Int {
        if (TuxApiHooksForWebAndroid.getSettings().enableCrashFix) {
            return DimensionUtils2.toPixelSize(DpConverter2.toDimension(58))
        }
        val activity = context?.let { ActivityUtils.findActivity(it) }
        val barView = activity?.findViewById<View>(R.id.t13)
        val height = if (barView != null) {
            if (barView.height == 0) barView.measuredHeight else barView.height
        } else {
            0
        }
        return if (height >= defaultHeight) height else defaultHeight
    }

    /**
     * Looks up the platform status_bar_height dimension by name; a null context, an id of 0 or
     * less, or a missing resource gives 0.
     */
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        val resId = ViewUtils5.getResourceId(context.resources, "status_bar_height", "dimen", "android")
        var height = 0
        if (resId > 0) {
            height = try {
                context.resources.getDimensionPixelSize(resId)
            } catch (e: Resources.NotFoundException) {
                0
            }
        }
        return height
    }

    /**
     * Large text mode sends every count to ViewCountUtils, zero and negatives included; otherwise
     * counts of 0 or less print "0" and a formatter exception is reported and gives "0".
     */
    fun formatCount(count: Long): String {
        if (LargeTextMode.isEnabled()) {
            return ViewCountUtils.formatCount(count)
        }
        if (count <= 0) return "0"
        return try {
            ToolboxForAndroid.format(count)
        } catch (e: Exception) {
            ToolsLibService.reportError(e)
            "0"
        }
    }

    fun formatCountForAweme(count: Long, aweme: Aweme?): String {
        // A taken-down post shows "0" whatever the count.
        if (TakeDownUtils.isTakeDown(aweme)) {
            return "0"
        }
        return formatCount(count)
    }

    /**
     * Example: a visible frame top of 80 and a content top of 0 give 80; equal tops give the
     * window height.
     */
    fun getTopInset(activity: HostActivity): Int {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        var offset = frame.top
        val content = ViewUtils5.findViewById(activity.window, android.R.id.content)
        return if (content != null) {
            val diff = offset - content.top
            if (diff == 0 || diff < 0) {
                ScreenUtils.getWindowHeight(activity)
            } else {
                diff
            }
        } else {
            ScreenUtils.getWindowHeight(activity)
        }
    }

    /**
     * The key must map to Boolean true; a string "true", a missing map or a null aweme gives
     * false.
     */
    fun hasProgressiveImage(aweme: Aweme?): Boolean {
        return aweme?.photoModeImageInfo?.postExtraMap?.containsKey("photo_progressive") == true &&
            aweme.photoModeImageInfo?.postExtraMap?.get("photo_progressive") == true
    }

    /**
     * Same rule for the "photo_blurhash" key, but aweme must be non-null.
     */
    fun hasBlurHash(aweme: Aweme): Boolean {
        return aweme.photoModeImageInfo?.postExtraMap?.containsKey("photo_blurhash") == true &&
            aweme.photoModeImageInfo?.postExtraMap?.get("photo_blurhash") == true
    }

    /**
     * True on the user's own profile when params exist, or whenever BottomBarCheck says so, even
     * with null params.
     */
    fun needsBottomBarSpace(videoItemParams: VideoItemParams?, postBottomBarAbility: BottomBarPriorityAbility?): Boolean {
        return (videoItemParams != null && MyProfileCheck.isMyProfile(videoItemParams)) || BottomBarCheck.isNeeded(postBottomBarAbility)
    }

    /**
     * The comment service decides first; only if it declines does the post's isCmtSwt count, so a
     * null aweme depends on the service alone.
     */
    fun isCommentEnabled(aweme: Aweme?): Boolean {
        if (CommentServiceProvider.getService().canShowComment(aweme)) {
            return true
        }
        if (aweme != null && aweme.isCmtSwt) {
            return true
        }
        return false
    }

    /**
     * Dark means brightness at or below 0.5, alpha ignored. Example: gray 127 gives about 0.498,
     * which is dark; gray 128 gives about 0.502, which is not.
     */
    fun isDarkColor(color: Int): Boolean {
        if (color == -16777216) return true
        // Perceived brightness with the BT.601 luma weights
        val brightness = ((Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255)
        return (1 - brightness >= 0.5)
    }

    /**
     * Requires playlist info with a non-null mixId and a non-null index; the feed params and the
     * tab flag may come from null videoItemParams and are passed on unchanged.
     */
    fun isMixPlaylistItem(aweme: Aweme?, videoItemParams: VideoItemParams?): Boolean {
        aweme?.playlist_info?.takeIf { it.mixId != null } ?: return false
        aweme.playlist_info?.takeIf { it.index != null } ?: return false
        val feedParams = videoItemParams?.baseFeedPageParams
        val tabEnabled = ConfigHelpers.instance.isPandoraTab3Enabled(videoItemParams?.fragment)
        return MixFeedHelper.isMixItemPlayable(aweme, feedParams, tabEnabled)
    }
}
