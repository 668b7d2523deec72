package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionRunnable
import app.callbacks.AnimUpdateListener
import app.callbacks.AnimUpdateListener2
import Y.CallbackConsumer6
import Y.ContinuationHandler
import app.callbacks.GroupListener
import app.callbacks.HolderAnimatorAdapter
import Y.LiveCallbackConsumer2
import app.callbacks.SlideAnimatorAdapter
import app.callbacks.TouchListener
import app.widget.ViewTouchHelper
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.BatchBannerVisibilityChannel
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdk.livesetting.gift.GiftSeriesSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftBatchSendSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractiveEnlargedPreviewSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelImageLoadOptimSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelImageLoadReportSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDuration2Settings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.common.utility.Logger
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Holds per-row state that bind() and resetViews() rewrite; because RecyclerView reuses holders,
 * any field one bind sets and the next bind does not overwrite carries over to the next item shown
 * in this row.
 */
abstract class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    /**
     * Stored by bind; handleClick passes it to the gift-click analytics report.
     */
    var channel: DataChannel? = null
    var labelIcon: ImageView? = null
    /**
     * The entry currently bound; null before the first bind, and most methods treat null as
     * "nothing bound" and fall back to id 0L.
     */
    var item: GiftPanelItem2<out BaseModel>? = null
    /**
     * Receiver of every row event; each notification is skipped while this is null.
     */
    var callback: GiftPanelCallback? = null
    /**
     * Read only at the end of bindDataChannel, where, together with extraFlag, it overrides which
     * of labelView and infoView is visible.
     */
    var showExtra: Boolean = false
    var extraFlag: Boolean = false
    /**
     * Set by bind when the frequency limit has no sends left and the refresh time is still ahead;
     * resetViews and bind clear it first.
     */
    var freqLimited: Boolean = false
    /**
     * Records whether the series slide badge has already played its entry animation, so a later
     * initLeftIcon jumps straight to the end state instead of replaying it.
     */
    var animated: Boolean = false
    /**
     * When true, bind leaves infoView's background alone instead of applying the default drawable.
     */
    var keepBackground: Boolean = false
    /**
     * The gift image of the color variant matching colorId; recomputed, and nulled first, on every
     * inactive loadIconImage.
     */
    var colorImage: ImageModel? = null
    /**
     * lastImage, lastPreview and lastLoadImage are compared through isSameImage on the optimized
     * load path so that a request for the same first URL is skipped.
     */
    var lastImage: ImageModel? = null
    var lastPreview: ImageModel? = null
    var lastLoadImage: ImageModel? = null
    /**
     * Pulse animation on the title and subtitle; created lazily by bindDataChannel and cancelled
     * and dropped by resetViews.
     */
    var pulseAnimator: AnimatorSet? = null
    /**
     * Container opened by handleClick for an unlock schema; closed before a new one replaces it,
     * while resetViews only drops the reference.
     */
    var hybridContext: SparkContext? = null
    /**
     * False from the start of bind until onLoadDone runs for this item.
     */
    var loadFinished: Boolean = false
    var rendered: Boolean = false
    /**
     * Set by reportImpression; cleared by the callback's completion lambda, or by bind when the
     * item is neither resolved nor preselected.
     */
    var shouldReport: Boolean = false
    /**
     * Entry animation of the series slide badge; initLeftIcon ends it first so the views reach
     * their final values before their state is recomputed.
     */
    var slideAnimator: AnimatorSet? = null
    /**
     * Stays -1 until loadIconImage reads the stored color for an inactive item.
     */
    var colorId: Long = -1L

    init {
        ArrayList<Any>()
    }

    /**
     * Collects subscriptions from image requests and event observers; bind clears it only when the
     * optimized image path is on, which stops results for a previous item from reaching the reused
     * views.
     */
    val disposables: DisposableBag = DisposableBag()
    val shortLabel: String = ResourceUtils.getStringResource(R.string.n_m)
    val longLabel: String = ResourceUtils.getStringResource(R.string.n_j)
    /**
     * The four lambdas are passed in constructor order; the click lambda reads
     * bindingAdapterPosition when it fires, not when the holder is built, so a tap always uses the
     * row's current position.
     */
    val touchHandler: GiftPanelTouchController = GiftPanelTouchController(
        { handleClick(bindingAdapterPosition, this) },
        { onLongPress() },
        { reportImpression() },
        {}
    )

    var giftImage: AvatarImageView4? = null
    var tagIcon: ImageView? = null
    var avatarIcon: ImageView? = null
    var tagContainer: FrameLayout? = null
    var slideIcon: ImageView? = null
    var slideGroup: ViewGroup? = null
    var slideView: View? = null
    var countView: TitleTextView? = null
    var priceView: TitleTextView? = null
    var titleView: TitleTextView? = null
    var subtitleView: TitleTextView? = null
    var selectedView: AvatarImageView4? = null
    var enlargedImage: AvatarImageView4? = null
    var overlay: View? = null
    var rankView: TitleTextView? = null
    var infoView: TitleTextView? = null
    var labelView: TitleTextView? = null
    var liveIcon: LiveIconView? = null
    var footerLayout: LinearLayout? = null
    var cornerIcon: ImageView? = null
    var hintView: TitleTextView? = null
    var statusView: View? = null

    /**
     * Each lookup may return null when a subclass layout lacks that id, which is why every later
     * view access is null-safe; title, subtitle, info and hint get a weight-500 typeface sized
     * from their own text size.
     */
    init {
        giftImage = view.findViewById(R.id.ih8)
        tagIcon = view.findViewById(R.id.m1p)
        avatarIcon = view.findViewById(R.id.m1q)
        tagContainer = view.findViewById(R.id.m1r)
        slideIcon = view.findViewById(R.id.l32)
        slideGroup = view.findViewById(R.id.ikn)
        slideView = view.findViewById(R.id.iko)
        countView = view.findViewById(R.id.ikp)
        priceView = view.findViewById(R.id.olb)
        val title: TitleTextView? = view.findViewById(R.id.ol_)
        titleView = title
        if (title != null) {
            title.setTypeface(SpanUtils.createTypeface(title.textSize, 500, view.context))
        }
        val subtitle: TitleTextView? = view.findViewById(R.id.igw)
        subtitleView = subtitle
        if (subtitle != null) {
            subtitle.setTypeface(SpanUtils.createTypeface(subtitle.textSize, 500, view.context))
        }
        selectedView = view.findViewById(R.id.ola)
        enlargedImage = view.findViewById(R.id.ghx)
        overlay = view.findViewById(R.id.y1w)
        rankView = view.findViewById(R.id.kmh)
        infoView = view.findViewById(R.id.kof)
        labelView = view.findViewById(R.id.kok)
        liveIcon = view.findViewById(R.id.vx0)
        footerLayout = view.findViewById(R.id.koi)
        cornerIcon = view.findViewById(R.id.drm)
        // itemView is the same view passed to the constructor, so this lookup matches the others.
        hintView = itemView.findViewById(R.id.ol9)
        val info = infoView
        if (info != null) {
            info.setTypeface(SpanUtils.createTypeface(info.textSize, 500, view.context))
        }
        val hint = hintView
        if (hint != null) {
            hint.setTypeface(SpanUtils.createTypeface(hint.textSize, 500, view.context))
        }
        statusView = view.findViewById(R.id.ejo)
    }

    /**
     * Used as the log tag when initLeftIcon finds no label priorities.
     */
    abstract fun getLogTag(): String

    /**
     * Called once an icon load ends, or at once when the optimized path finds the same image; the
     * argument is ignored here.
     */
    open fun onLoadDone(itemCount: Int) {
        loadFinished = true
    }

    /**
     * Loads the small icon into selectedView: it records the disk-cache flag, notifies callback
     * for cached icons, swaps in the stored color variant for an inactive item, and then loads
     * through the legacy or the optimized path. Results come back through the listener objects to
     * onImageLoadSuccess, onImageLoadFailed or onImageError.
     */
    open fun loadIconImage(position: Int) {
        val current = item
        // Only the first URL of the item's image model, or of its cached image when that is
        // absent, is checked; with no item or no URLs this is null.
        val imageUrl: String? = if (current != null) {
            val model = current.imageModel ?: current.getCachedImage()
            model?.urls?.firstOrNull()
        } else {
            null
        }
        // Starts false; the reporting coroutine receives this reference, and both load paths read
        // its value at the moment they build their listener.
        val isInMemoryCache = BooleanRef()
        // The isValid result is kept as 1 or 0 so that it can be stored per item id in
        // diskCacheFlags.
        val isInDiskCache = if (ImageLoader4.isValid(imageUrl)) 1 else 0

        if (LiveGiftPanelImageLoadReportSettings.getEnable()) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.IO), null, null,
                LiveGiftImageInitCoroutine(imageUrl, null, isInMemoryCache), 3
            )
        }

        // A cached icon is reported to callback as visible, with true, before the load even
        // starts.
        if (isInDiskCache != 0) {
            val visibleItem = item
            if (visibleItem != null) {
                callback?.onItemVisible(bindingAdapterPosition, visibleItem.giftId(), true)
            }
        }

        // With no item the flag is stored under key 0.
        GiftIndexStore.store.diskCacheFlags.put(item?.itemId() ?: 0L, isInDiskCache)

        // Only inactive items take a color variant; the active row keeps whatever image model it
        // already has.
        val colorItem = item
        if (colorItem != null && !colorItem.active) {
            colorId = GiftLocalStore.getColorId(colorItem.itemId())
            val gift = item?.model as? Gift
            val colorInfos: List<GiftColorInfo> = gift?.colorInfos ?: ArrayList()
            // Nulled first so that, when no color matches, item.imageModel becomes null and the
            // loads below fall back to getCachedImage.
            colorImage = null
            // The last matching color wins.
            for (info in colorInfos) {
                val infoColorId = info.colorId
                if (infoColorId != null && infoColorId == colorId) {
                    colorImage = info.giftImage
                }
            }
            item?.imageModel = colorImage
        }

        // Legacy path: it loads every time, even when the same image is already shown, with
        // R.drawable.et2 as the placeholder and the position and both cache flags passed to the
        // listener.
        if (!LiveGiftPanelImageLoadOptimSetting.getEnabled()) {
            val isMemCache = isInMemoryCache.element
            GiftImageLoader.getDefaultSize()
            val target = selectedView
            val loadItem = item
            var imageToLoad: ImageModel? = null
            if (loadItem != null) {
                imageToLoad = loadItem.imageModel ?: loadItem.getCachedImage()
            }
            GiftImageLoader.loadImageWithPlaceholder(
                target,
                imageToLoad,
                R.drawable.et2,
                GiftDownloadListenerWithFlags(this, position, isInDiskCache != 0, isMemCache)
            )
        } else {
            // Optimized path: it returns without loading or calling onLoadDone when there is no
            // item or no image to load.
            val isMemCache = isInMemoryCache.element
            val iForRef = item ?: return
            val imageToLoad = iForRef.imageModel ?: iForRef.getCachedImage() ?: return

            // When the first URL matches lastImage, the request is skipped and the load is treated
            // as done at once.
            if (isSameImage(lastImage, imageToLoad)) {
                onLoadDone(position)
                return
            }

            // The same default size is used for width and height; loadStartTime is shared with
            // TimedDownloadCallback, which uses it for the timing report.
            val imgSize = GiftImageLoader.getDefaultSize()
            val loadStartTime = LongRef()
            val subscription = GiftImageLoader.buildRequest(selectedView, imageToLoad, R.drawable.et2, imgSize, imgSize)
                .subscribe(TimedDownloadCallback(loadStartTime, this, position, isInDiskCache != 0, isMemCache, imageToLoad))
            // Kept so that the next bind's clear() disposes it.
            disposables.add(subscription)
        }
    }

    /**
     * Chooses the row's corner decoration: either the series slide badge, for an unsent series
     * gift, or one label badge chosen by priority. Everything is hidden first, so each branch
     * shows only its own views.
     */
    fun initLeftIcon() {
        // end(), unlike cancel(), moves the animated views to their final values.
        slideAnimator?.end()
        // Both badge holders are hidden and the slide views collapsed through the two animator
        // calls with false before any branch decides what to show.
        tagIcon.gone()
        tagContainer.gone()
        GiftViewAnimator.animateIn(slideIcon, slideGroup, slideView, false)
        GiftViewAnimator.animateIn2(slideIcon, slideView, false)

        // The series branch needs the series setting, panel type 1, a series gift not yet sent,
        // and an id in neither of the callback's first and second id lists; if any check fails,
        // control falls through to the label badges.
        val enabled = GiftSeriesSettings.isEnabled()
        if (enabled && GiftRepositoryHolder.repository.panelType == 1) {
            val seriesItem = item
            if (seriesItem != null && seriesItem.isSeriesGift()) {
                val sentItem = item
                if (sentItem == null || !sentItem.sentFlag) {
                    val id = sentItem?.itemId() ?: 0L
                    val firstIds = callback?.getFirstIds()
                    if (firstIds == null || !firstIds.contains(id)) {
                        val secondIds = callback?.getSecondIds()
                        if (secondIds == null || !secondIds.contains(id)) {
                            val activeItem = item
                            if (activeItem != null && activeItem.active) {
                                val linkMicUserId: Long? = callback?.getLinkMicUserId()
                                if (linkMicUserId != (item?.giftId() ?: 0L)) {
                                    // A row that already played the entry animation snaps to the
                                    // expanded state; a first showing plays the 300 ms set below.
                                    if (animated) {
                                        GiftViewAnimator.animateIn(slideIcon, slideGroup, slideView, true)
                                    } else {
                                        animated = true
                                        val icon = slideIcon
                                        val group = slideGroup
                                        val slide = slideView
                                        group?.visible()
                                        icon?.visible()
                                        slide?.visible()
                                        // Five animators run together for 300 ms: group alpha goes
                                        // from 0 to 1, slide width and height grow from SMALL to
                                        // LARGE, and icon and slide shift by OFFSET_X sideways and
                                        // OFFSET_Y upward.
                                        val scaleAnimator = ObjectAnimator.ofFloat(group, View.ALPHA, 0f, 1f)
                                        scaleAnimator.duration = 300L
                                        val widthAnimator = ValueAnimator.ofInt(GiftViewAnimator.SMALL_WIDTH, GiftViewAnimator.LARGE_WIDTH)
                                        widthAnimator.duration = 300L
                                        widthAnimator.addUpdateListener(AnimUpdateListener(slide, 42))
                                        val heightAnimator = ValueAnimator.ofInt(GiftViewAnimator.SMALL_HEIGHT, GiftViewAnimator.LARGE_HEIGHT)
                                        heightAnimator.duration = 300L
                                        heightAnimator.addUpdateListener(AnimUpdateListener(slide, 41))
                                        // The sideways shift is negative in left-to-right layouts
                                        // and positive in right-to-left ones, so it always moves
                                        // toward the start side.
                                        val translationXAnimator = ValueAnimator.ofFloat(
                                            0f,
                                            if (ResourceUtils.isRtl()) GiftViewAnimator.OFFSET_X.toFloat() else -GiftViewAnimator.OFFSET_X.toFloat()
                                        )
                                        translationXAnimator.duration = 300L
                                        translationXAnimator.addUpdateListener(AnimUpdateListener2(icon, slide, 35))
                                        val translationYAnimator = ValueAnimator.ofFloat(0f, 0f - GiftViewAnimator.OFFSET_Y)
                                        translationYAnimator.duration = 300L
                                        translationYAnimator.addUpdateListener(AnimUpdateListener2(icon, slide, 36))
                                        val set = AnimatorSet()
                                        set.playTogether(scaleAnimator, widthAnimator, heightAnimator, translationXAnimator, translationYAnimator)
                                        set.addListener(SlideAnimatorAdapter(1))
                                        slideAnimator = set
                                        set.start()
                                    }
                                    // Shows the number of gifts in the series, 0 when the list is
                                    // missing.
                                    countView?.text = (item?.getSeriesGifts()?.size ?: 0).toString()
                                    slideGroup?.setOnClickListener(GroupListener(this, 310))
                                }
                            } else {
                                // An inactive series item collapses the slide and resets animated,
                                // so the animation replays when the item becomes active; clicks on
                                // the group do nothing.
                                animated = false
                                GiftViewAnimator.animateIn2(slideIcon, slideView, true)
                                slideGroup?.setOnClickListener(NoOpClickListener59.instance)
                            }
                            // Returning here keeps the label badges below from replacing the
                            // series badge; when the link-mic user id equals the gift id, nothing
                            // is shown at all.
                            return
                        }
                    }
                }
            }
        }

        // Label badge path: candidate tags are gathered, and the one with the lowest priority
        // value is shown.
        animated = false
        // Without a priority table, no badge is shown and only a warning is logged.
        if (GiftLabelHelper.priorities != null) {
            val i = item
            // Tag 14 needs link mic on and a match start time equal to the gift id; tag 16 needs a
            // goal gift available to a non-guest single recipient; tag 13 needs hasBadge.
            val tagList = ArrayList<Int>()
            if (GiftPollStore.isLinkMicEnabled() && i != null && GiftPollStore.getMatchStartTime() == i.giftId()) {
                tagList.add(14)
            }
            val user = CurrentUserProvider2.getSelectedUser()
            val canGoal = !GiftPollStore.isGuestAudience(user?.id ?: 0L) &&
                    !CurrentUserProvider2.hasMultipleRecipients() &&
                    GiftComboManager.isGoalGiftAvailable(i?.giftId(), GiftComboManager.getCurrentGoalGift())
            if (canGoal) {
                tagList.add(16)
            }
            if (GiftLabelHelper.hasBadge(i)) {
                tagList.add(13)
            }
            val model = i?.model
            // The gift's own label type is the starting choice, and non-Gift models start from 0.
            var realShowBadgeType = if (model is Gift) model.giftLabelType else 0
            // The badge with the lowest priority value is shown; unknown types rank first.
            var minPriority = GiftLabelHelper.priorities?.get(realShowBadgeType.toLong()) ?: Long.MAX_VALUE
            // Example: with priorities {0:5, 13:3, 16:7}, own type 0 and tags [16, 13], min starts
            // at 5, 16 (priority 7) loses, and 13 (priority 3) wins. The strict > keeps the
            // earlier choice on ties, so the gift's own type beats a tag of equal priority.
            if (tagList.size > 0) {
                for (type in tagList) {
                    val priority = GiftLabelHelper.priorities?.get(type.toLong()) ?: -1L
                    if (minPriority > priority) {
                        realShowBadgeType = type
                        minPriority = priority
                    }
                }
            }
            GiftLog.d(
                "LiveGiftPanelNewUiHelper",
                StringBuilderPool.release(StringBuilderPool.obtain().append("getRealShowBadgeType: realShowBadgeType ").append(realShowBadgeType))
            )
            when (realShowBadgeType) {
                // The current user's avatar goes into avatarIcon with a 0.5 dp border of color -1,
                // which as an ARGB int is opaque white; the container appears only for an inactive
                // item.
                13 -> {
                    val badgeItem = item
                    if (badgeItem != null && !badgeItem.active) tagContainer?.visible() else tagContainer?.gone()
                    val builder = ImageLoader4.getInstance().withModel(UserService.getInstance().user().currentUser.avatarThumb)
                    builder.isProgressiveEnabled = true
                    val borderWidth = ResourceUtils.dp2px(0.5f)
                    builder.borderColor = -1
                    builder.borderWidth = borderWidth
                    builder.placeholder = R.drawable.el7
                    builder.into(avatarIcon)
                }
                // The icon is sized 18 by 14 dp and made visible, but the two checks below
                // overwrite its visibility, and the last write wins: it is hidden for the active
                // item whatever the service check returned.
                14 -> {
                    tagIcon?.visibility = View.VISIBLE
                    tagIcon?.layoutParams?.height = ResourceUtils.dp2px(14f).toInt()
                    tagIcon?.layoutParams?.width = ResourceUtils.dp2px(18f).toInt()
                    val icon = tagIcon
                    if (icon != null) {
                        ImageLoader9.load(
                            icon,
                            ResourceChannels.pickByHostSetting("tiktok_live_link_mic", "tiktok_live_revenue_demand_1"),
                            "ttlive_gift_only_model_match_tag_new.png"
                        )
                    }
                    // Qc1() on the interact service decides the visibility first.
                    if (GiftPollStore.interactService.Qc1()) {
                        tagIcon?.visibility = View.VISIBLE
                    } else {
                        tagIcon?.visibility = View.GONE
                    }
                    val activeItem = item
                    if (activeItem != null && activeItem.active) {
                        tagIcon?.visibility = View.GONE
                    }
                }
                // The icon appears only for an inactive item, and only when canRealTime is false;
                // otherwise it stays hidden from the reset at the top.
                16 -> {
                    val canRealTime = GiftComboManager.isLiveAvailable(item?.itemId()) &&
                            !LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()
                    val shownItem = item
                    if (shownItem != null && !shownItem.active && !canRealTime) {
                        tagIcon?.visible()
                    }
                    val goalItem = item
                    // Caches the goal gift's icon on the item when none is stored and the
                    // load-duration setting is on.
                    if ((goalItem == null || goalItem.goalImage == null) && LiveGiftPanelLoadDuration2Settings.getEnabled()) {
                        val target = item
                        if (target != null) {
                            target.goalImage = GiftComboManager.getCurrentGoalGift().giftInfo?.icon
                        }
                    }
                    // The icon shown always comes from the current goal gift, not from the image
                    // cached on the item.
                    val goalModel = GiftComboManager.getCurrentGoalGift().giftInfo?.icon
                    loadTagImage(goalModel)
                }
                else -> {
                    // Any other type uses the item's label image, which is shown only for an
                    // inactive item and only when its URI has text.
                    val uri = item?.getLabelImage()?.uri
                    if (uri.hasText()) {
                        val shownItem = item
                        if (shownItem != null && !shownItem.active) {
                            tagIcon?.visible()
                        }
                        loadTagImage(item?.getLabelImage())
                    } else {
                        tagIcon?.visibility = View.GONE
                    }
                }
            }
            // Only one of the two badge holders may stay visible: the avatar container for tag 13,
            // the tag icon for every other type.
            if (realShowBadgeType == 13) {
                tagIcon?.gone()
            } else {
                tagContainer?.gone()
            }
            return
        }
        GiftLog.w(getLogTag(), "initLeftIconNew: giftLabelPriorities is null, no icon")
    }

    /**
     * A null model leaves tagIcon unchanged.
     */
    fun loadTagImage(imageModel: ImageModel?) {
        if (imageModel != null) {
            GiftImageLoader.loadImageInto(tagIcon, imageModel, 0, 0, 0, AnimationCallbackLambda(this, 5), 60)
        }
    }

    /**
     * Loads the large image into giftImage. Items with an animated image return at once, because
     * bind's switch animation handles them. Without a preview, the image is the item's own model,
     * else the stored color variant, else gift.image; with a preview, previewImage goes through
     * loadGiftImageWithController.
     */
    open fun loadPreviewImage() {
        val images = item
        val model: BaseModel? = if (images != null) {
            if (images.animatedImage != null) return
            images.model
        } else {
            null
        }
        val gift = model as? Gift
        val previewImage = gift?.previewImage

        // A null item also takes this branch; image is then null and nothing loads.
        if (images == null || !images.hasPreview()) {
            var image: ImageModel? = gift?.image
            val imageModel = item?.imageModel
            if (imageModel == null) {
                val colorInfos: List<GiftColorInfo> = gift?.colorInfos ?: emptyList()
                if (colorInfos.isNotEmpty()) {
                    // Example: with stored color 7 and color infos [3 (default), 5], nothing
                    // matches 7, so 3 is used and its giftImage loads; with no default, the first
                    // info's id is used.
                    val colorRef = LongRef()
                    colorRef.element = GiftLocalStore.getColorId(item?.itemId())
                    // Fall back to the default color, then to the first one, when the stored color is gone.
                    if (colorInfos.none { it.colorId != null && it.colorId == colorRef.element }) {
                        // ListProtector.get(..., 0) is reached only for a non-empty list, because
                        // of the isNotEmpty check above.
                        val defaultInfo = colorInfos.firstOrNull { it.isDefault }
                        colorRef.element = defaultInfo?.colorId
                            ?: (ListProtector.get(colorInfos, 0) as GiftColorInfo).colorId
                    }
                    val colorInfo = colorInfos.firstOrNull { it.colorId != null && it.colorId == colorRef.element }
                    val colorGiftImage = colorInfo?.giftImage
                    if (colorGiftImage != null) {
                        loadImageModel(colorGiftImage)
                        return
                    }
                }
                if (image == null) {
                    return
                }
            } else {
                image = imageModel
            }
            loadImageModel(image)
            return
        }
        // When the preview image is null, nothing loads; gift is non-null here because
        // previewImage came from it.
        if (previewImage != null) {
            loadGiftImageWithController(gift.id, previewImage)
        }
    }

    /**
     * Returns the row to the collapsed, inactive look; bind calls it first, and onLongPress passes
     * it as the completion of the long-press callback.
     */
    open fun resetViews() {
        statusView.visible()
        bindNameText(item)
        priceView?.visibility = View.VISIBLE
        selectedView?.visibility = View.VISIBLE
        infoView?.visibility = View.VISIBLE
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Any mode other than 0 selects the compact branch of setLayoutMode.
        setLayoutMode(4)
        footerLayout.gone()
        // The icon stays visible only for items with an animated image; otherwise it and the
        // enlarged image are hidden, so a leftover switch animation cannot show.
        if (item?.animatedImage != null) {
            giftImage?.visibility = View.VISIBLE
        } else {
            giftImage?.visibility = View.GONE
            enlargedImage?.alpha = 0f
        }
        // Undoes any alpha, scale or shift left by the switch animation in bind.
        giftImage?.alpha = 1f
        giftImage?.scaleX = 1f
        giftImage?.scaleY = 1f
        giftImage?.translationX = 0f
        hintView?.setTextColor(ResourceUtils.getColorResource(R.color.be))
        titleView?.setTextColor(ThemeColorUtils.getColor(R.attr.e7, rootView.context))

        // The lock icon shows when any of the five lock checks holds.
        val showLiveIcon = item?.isFansClubLocked() == true ||
                item?.isSubscriberLocked() == true ||
                GiftLevelUpUtils.isLevelUpLocked(item) ||
                item?.isLevelLocked() == true ||
                item?.isLockType10Locked() == true
        if (showLiveIcon) {
            liveIcon?.visibility = View.VISIBLE
        } else {
            liveIcon?.visibility = View.GONE
        }
        // bind recomputes freqLimited later; the hybrid container is only dereferenced here, not
        // closed.
        freqLimited = false
        hybridContext = null
    }

    /**
     * Applies the expanded look of the active item: it loads the preview, sets the info text,
     * starts the currency pulse, and chooses which of label, info and rank text is visible. bind
     * calls it only for an active item, after resetViews.
     */
    open fun bindDataChannel(channel: DataChannel?) {
        loadPreviewImage()
        // The batch text is used only when the channel's cd0 lookup for
        // BatchBannerVisibilityChannel returns true; a null channel gets the default text.
        infoView?.text = if (channel != null && channel.cd0(BatchBannerVisibilityChannel::class.java) == true) {
            ResourceUtils.getStringResource(R.string.ukv)
        } else {
            ResourceUtils.getStringResource(R.string.pkt)
        }
        giftImage?.visibility = View.VISIBLE
        val previewItem = item
        val withoutPreview = previewItem != null && !previewItem.hasPreview()
        // The small icon is hidden when a preview-less item uses the legacy path, or when an
        // animated image exists.
        if ((withoutPreview && !LiveGiftPanelImageLoadOptimSetting.getEnabled()) || item?.animatedImage != null) {
            selectedView?.visibility = View.GONE
        }
        tagIcon?.visibility = View.GONE
        tagContainer?.gone()
        // Mode 0 shows overlay, info, title and subtitle, with the subtitle starting at alpha 0.
        setLayoutMode(0)

        // The pulse set is reused across binds: an existing one is cancelled and restarted, and a
        // new one is created only the first time.
        if (GiftPanelItem2Helper.needsFlyAnimation(item?.giftId())) {
            val set = pulseAnimator
            if (set == null) {
                pulseAnimator = GiftPanelItem2Helper.createCurrencyGiftAnimator(titleView, subtitleView)
            } else {
                set.cancel()
            }
            pulseAnimator?.start()
        }

        val footerItem = item
        if (footerItem != null && footerItem.showFooter) footerLayout.visible() else footerLayout.gone()

        priceView?.visibility = View.GONE
        hintView?.setTextColor(ResourceUtils.getColorResource(R.color.bc))
        titleView?.setTextColor(ThemeColorUtils.getColor(R.attr.e5, rootView.context))
        liveIcon?.visibility = View.GONE

        // In batch mode the label shows; with an empty item text the info or label shows; any
        // other text goes into rankView. A null item compares null with "" and so takes the rank
        // branch.
        val cb = callback
        if (cb != null && cb.isBatchMode()) {
            labelView?.visibility = resolveVisibility(View.VISIBLE)
            infoView?.visibility = View.INVISIBLE
            rankView?.visibility = View.INVISIBLE
        } else if (item?.text == "") {
            val lockItem = item
            val levelItem = item
            // Info shows only when the item is unlocked, is not a level-up item, and either needs
            // no user level or the level service's status is not 2.
            val showInfo = (lockItem == null || !lockItem.isLocked()) &&
                    !GiftLevelUpUtils.isLevelUpItem(item) &&
                    (levelItem == null || !levelItem.needsUserLevel() ||
                            ServiceLocator12.getService(IUserLevelService::class.java).GN()?.levelStatus != 2)
            if (showInfo) {
                infoView?.visibility = View.VISIBLE
                labelView?.visibility = resolveVisibility(View.INVISIBLE)
                rankView?.visibility = View.INVISIBLE
            } else {
                labelView?.visibility = resolveVisibility(View.VISIBLE)
                val highlightItem = item
                // A highlighted, non-level-up label is forced VISIBLE, overriding
                // resolveVisibility, and gets its own background and text color.
                if (highlightItem != null && highlightItem.isLabelHighlighted() && !GiftLevelUpUtils.isLevelUpItem(item)) {
                    labelView?.setBackgroundResource(R.drawable.ewx)
                    labelView?.visibility = View.VISIBLE
                    labelView?.setTextColor(ThemeColorUtils.getColor(R.attr.c76, rootView.context))
                }
                infoView?.visibility = View.INVISIBLE
                rankView?.visibility = View.INVISIBLE
            }
        } else {
            rankView?.visibility = View.VISIBLE
            infoView?.visibility = View.INVISIBLE
            labelView?.visibility = resolveVisibility(View.INVISIBLE)
            rankView?.text = item?.text
        }

        // showExtra overrides everything above: with extraFlag the label shows; without it, info
        // is restored unless it is already visible.
        if (showExtra) {
            if (extraFlag) {
                labelView?.visibility = View.VISIBLE
                infoView?.visibility = View.INVISIBLE
            }
            if (!extraFlag) {
                val info = infoView
                if (info == null || info.visibility != View.VISIBLE) {
                    labelView?.visibility = View.INVISIBLE
                    infoView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The task is posted to rootView rather than run inline, so it runs after the current pass.
     */
    open fun setupTouchDelegate() {
        ViewTouchHelper.post(rootView, GiftDeferredTask(this, 1))
    }

    /**
     * Builds count-based descriptions; 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so
     * price, info and tag are skipped by screen readers.
     */
    open fun updateAccessibility() {
        val quantityText = ResourceUtils.getQuantityString(R.plurals.l_, item?.getCount() ?: 0)
        // Example: for a count of 3, the plural string's {number} becomes "3"; a null item gives a
        // count of 0.
        val countText = quantityText.replace("{number}", (item?.getCount() ?: 0).toString(), false)

        titleView?.contentDescription = countText
        titleView?.importantForAccessibility = 1
        hintView?.contentDescription = countText
        hintView?.importantForAccessibility = 1
        priceView?.importantForAccessibility = 2
        selectedView?.contentDescription = item?.getIdString()
        selectedView?.importantForAccessibility = 1
        giftImage?.contentDescription = item?.getIdString()
        giftImage?.importantForAccessibility = 1
        infoView?.importantForAccessibility = 2
        tagIcon?.importantForAccessibility = 2
    }

    /**
     * Only 0 is special: it selects the expanded look, and any other value selects the compact
     * one.
     */
    fun setLayoutMode(mode: Int) {
        when (mode) {
            0 -> {
                overlay?.visibility = View.VISIBLE
                infoView?.visibility = View.VISIBLE
                titleView?.visibility = View.VISIBLE
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.alpha = 0f
                priceView?.visibility = View.GONE
                hintView?.visibility = View.GONE
                rankView?.visibility = View.INVISIBLE
                labelView?.visibility = resolveVisibility(View.INVISIBLE)
            }
            else -> {
                // resolveVisibility(INVISIBLE) always returns INVISIBLE, so the label stays hidden
                // in both modes.
                overlay?.visibility = View.INVISIBLE
                infoView?.visibility = View.INVISIBLE
                titleView?.visibility = View.GONE
                subtitleView?.visibility = View.GONE
                subtitleView?.alpha = 0f
                priceView?.visibility = View.VISIBLE
                hintView?.visibility = View.VISIBLE
                rankView?.visibility = View.INVISIBLE
                labelView?.visibility = resolveVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Writes the id string into priceView and prefixes it with '*' for a cached item, so "123"
     * becomes "*123"; a null item or id string gives "" or the plain id.
     */
    fun bindNameText(item: GiftPanelItem2<out BaseModel>?) {
        if (item != null && item.cached && item.getIdString() != null) {
            priceView?.text = StringBuilderPool.release(StringBuilderPool.obtain().append('*').append(item.getIdString()))
        } else {
            priceView?.text = item?.getIdString() ?: ""
        }
    }

    /**
     * Sends the long-press analytics event and then asks callback to handle the long press,
     * passing resetViews to run when it is done.
     */
    fun onLongPress() {
        val position = bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, so a holder detached from the adapter ignores the
        // gesture.
        if (position == -1) return
        val analytics = Analytics3.instance
        val giftId = item?.itemId() ?: 0L
        // Three parameter objects are filled separately and then merged into the event, with gift
        // fields added only when the manager knows the gift id.
        val baseParams = JSONObject()
        val recipientParams = JSONObject()
        val giftParams = JSONObject()
        GiftEventParams.putParams(baseParams, giftParams, ServerTime.getTime(), System.currentTimeMillis())
        val gift = GiftManager.inst().findGiftById(giftId)
        if (gift != null) {
            GiftEventParams.putGiftParams(gift, 0L, baseParams, giftParams)
        }
        GiftEventParams.putRecipientParams(baseParams, recipientParams, gift)
        val event = EventFactory.createEvent("gift_panel_gift_long_press")
        analytics.addGiftParams(event, giftId, analytics.panelSource, "")
        event.putOrgJsonObject(baseParams)
        event.putOrgJsonObject(giftParams)
        event.putOrgJsonObject(recipientParams)
        event.send()
        SystemClock.uptimeMillis()
        val current = item
        if (current != null) {
            callback?.onLongPressItem(position, current) { resetViews() }
        }
    }

    /**
     * Hides the status view and flags the impression as pending; the callback clears the flag
     * through the lambda, and rendered tells it whether the row already drew.
     */
    open fun reportImpression() {
        statusView.invisible()
        shouldReport = true
        val cb = callback
        if (cb != null) {
            val giftId = item?.itemId() ?: 0L
            val view = rootView
            val position = bindingAdapterPosition
            val wasRendered = rendered
            cb.onReportImpression(position, giftId, view, { shouldReport = false }, wasRendered)
        }
    }

    /**
     * Only type-1 items report the failure; removing the index is best effort, and callback still
     * hears of the error.
     */
    fun onImageError(url: String?, e: Exception?) {
        val current = item
        if (current != null && current.type == 1) {
            GiftSendTracker.reportLoadFail(current.itemId(), url ?: "", e?.message)
        }
        try {
            GiftIndexStore.store.removeIndex(item?.itemId() ?: 0L)
        } catch (e1: Exception) {
            // Index bookkeeping is best effort.
        }
        item?.let { callback?.onImageError(it) }
    }

    /**
     * Reports a failed icon load for item types 1 and 9 only; startTime must come from
     * System.nanoTime.
     */
    fun onImageLoadFailed(url: String?, e: Exception?, startTime: Long, fromMemory: Boolean, forStatic: Boolean) {
        val current = item
        if (current != null && (current.type == 1 || current.type == 9)) {
            GiftSendTracker.reportLoadFail(current.itemId(), url ?: "", e?.message)
            // Example: a start 2,500,000,000 ns ago gives 2500 ms.
            val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)

            val i = item
            if (i != null) {
                // With the report setting on, the failure is logged once per item through
                // loadReported; with it off, every failure is logged. The second argument is 1
                // when the image came from memory or was static.
                if (LiveGiftPanelImageLoadReportSettings.getEnable()) {
                    if (!i.loadReported) {
                        i.loadReported = true
                        MonitorLogger2.logImageLoad(-1, if (fromMemory || forStatic) 1 else 0, e?.message ?: "", url ?: "", elapsed, i.giftId())
                    }
                } else {
                    MonitorLogger2.logImageLoad(-1, if (fromMemory || forStatic) 1 else 0, e?.message ?: "", url ?: "", elapsed, i.giftId())
                }
                callback?.onImageLoadFailed(i)
            }
        }
    }

    /**
     * Called when an animated preview finishes loading; it reports the dynamic timing, notifies
     * callback and logs the cache flags.
     */
    fun onDynamicImageLoaded(elapsedTime: Long, loaded: Boolean?, fromMemory: Boolean, forStatic: Boolean) {
        val current = item
        // For the active item the small icon is hidden so the animated preview is seen alone.
        if (current != null && current.active) {
            selectedView?.visibility = View.GONE
        }
        GiftReporterHolder.reporter.reportDynamic(elapsedTime, loaded)
        item?.let { callback?.onPreviewLoaded(it) }
        val builder = StringBuilderPool.obtain().append("dynamic giftId=")
        Logger.i(
            "GiftIconLoad",
            StringBuilderPool.release(
                builder.append(item?.giftId()).append(" isInMemoryCache=").append(fromMemory)
                    .append(" isInDiskCache=").append(forStatic)
            )
        )
    }

    /**
     * Reports a successful preview load, adds the item to the index, and notifies callback.
     */
    fun onPreviewLoadSuccess(loaded: Long, url: String?) {
        val current = item
        if (current != null && current.type == 1) {
            GiftSendTracker.reportLoadSuccess(current.itemId(), url)
        }
        // loaded must come from SystemClock.elapsedRealtime, unlike the nanoTime starts of the
        // icon callbacks.
        val elapsed = SystemClock.elapsedRealtime() - loaded
        GiftLoadTracker.report(elapsed, item?.itemId() ?: 0L, url ?: "")
        try {
            GiftIndexStore.store.addIndex(item?.itemId() ?: 0L)
        } catch (e: Exception) {
            // Index bookkeeping is best effort.
        }
        item?.let { callback?.onPreviewLoaded(it) }
    }

    /**
     * Only a VISIBLE request is changed: it follows the overlay's current visibility. Example:
     * request VISIBLE with the overlay INVISIBLE gives INVISIBLE; request INVISIBLE stays
     * INVISIBLE.
     */
    fun resolveVisibility(defaultVisibility: Int): Int {
        var result = defaultVisibility
        if (result == View.VISIBLE) {
            // A layout without an overlay never shows views routed through here.
            val view = overlay ?: return View.INVISIBLE
            result = view.visibility
        }
        return result
    }

    /**
     * Loads a static image model into giftImage: the legacy path loads every time, while the
     * optimized path skips a model whose first URL matches lastPreview.
     */
    fun loadImageModel(imageModel: ImageModel) {
        if (!LiveGiftPanelImageLoadOptimSetting.getEnabled()) {
            val defaultSize = GiftImageLoader.getDefaultSize()
            GiftImageLoader.loadImageInto(giftImage, imageModel, defaultSize, defaultSize, R.drawable.et2, GiftDownloadListener(this), 16)
        } else {
            if (!isSameImage(lastPreview, imageModel)) {
                val defaultSize = GiftImageLoader.getDefaultSize()
                val startTime = LongRef()
                val loadObservable = GiftImageLoader.loadImageWithOptions(giftImage, imageModel, defaultSize, defaultSize, false, R.drawable.et3, 16)
                val subscription = loadObservable.subscribe(ContinuationHandler(startTime, this, imageModel, 12))
                disposables.add(subscription)
                return
            }
            // When the load is skipped, the active item still gets giftImage shown and the small
            // icon hidden, as a finished load would leave them.
            val current = item
            if (current != null && current.active) {
                giftImage?.visibility = View.VISIBLE
                selectedView?.visibility = View.GONE
            }
        }
    }

    /**
     * Loads a preview into giftImage through a controller built from the model's image requests,
     * falling back to the optimized loader when that setting is on.
     */
    fun loadGiftImageWithController(giftId: Long, imageModel: ImageModel) {
        val requests = AvatarBinder2.toRequests(imageModel)
        // A model that yields no requests leaves giftImage unchanged.
        if (requests == null || requests.size == 0) return

        val isInMemoryCache = BooleanRef()
        // The disk flag comes from isValid on the first URL; the memory flag is set by the fetch
        // callback and read afterwards at the moment each branch builds its listener.
        val cachedInDisk = ImageLoader4.isValid(imageModel.urls.firstOrNull())
        ImageLoader4.fetch(imageModel.urls.firstOrNull()) { cached: Boolean -> isInMemoryCache.element = cached }

        // Legacy path: it builds a controller that auto-plays animations and reuses the old
        // controller.
        if (!LiveGiftPanelImageLoadOptimSetting.getEnabled()) {
            val isStatic = isInMemoryCache.element
            giftImage?.setPlaceholderImage(ResourceUtils.getDrawableResource(R.drawable.et3))
            val listener = PreviewDownloadListener(giftId, this, cachedInDisk, isStatic)
            val builder = ImagePipelineHolder.getControllerBuilder()
            builder.setFirstAvailableImageRequests(requests, true)
            builder.autoPlayAnimations = true
            builder.oldController = giftImage?.controller
            builder.controllerListener = listener
            val controller = builder.build()
            val currentController = giftImage?.controller
            // When the view already holds the same request and the enlarged preview setting is on,
            // the existing controller stays and only the small icon is hidden.
            if (currentController != null && currentController.isSameImageRequest(controller) &&
                LiveGiftInteractiveEnlargedPreviewSettings.getEnabled()
            ) {
                selectedView?.visibility = View.GONE
                return
            }
            giftImage?.controller = controller
        } else {
            // Optimized path: it loads only when the model's first URL differs from lastLoadImage.
            val isStaticVal = isInMemoryCache.element
            if (!isSameImage(lastLoadImage, imageModel)) {
                val defaultSize = GiftImageLoader.getDefaultSize()
                giftImage?.setPlaceholderImage(ResourceUtils.getDrawableResource(R.drawable.et3))
                val target = giftImage
                val loadSubscription = RxObservables.create(
                    GiftImageLoadSource(target, imageModel, defaultSize, defaultSize, true, R.drawable.et3)
                ).subscribe(PreviewLoadCallback(giftId, this, cachedInDisk, isStaticVal, imageModel))
                disposables.add(loadSubscription)
                return
            }
            // When the load is skipped, the active item shows giftImage and hides the small icon.
            val current = item
            if (current != null && current.active) {
                giftImage?.visibility = View.VISIBLE
                selectedView?.visibility = View.GONE
            }
        }
    }

    /**
     * Binds one entry. The order matters: state is stored and views reset before badges, touch and
     * accessibility are set up; the active look is applied next; then the impression, the switch
     * animation, the touch listener, recipient texts, the fly animation, the icon load, the
     * frequency-limit styling and the event subscription follow.
     */
    open fun bind(giftItem: GiftPanelItem2<out BaseModel>, channel: DataChannel?, itemType: Int) {
        // The start time is recorded only by the first bind after the pending flag was set.
        if (GiftPerfStats.pending) {
            GiftPerfStats.pending = false
            GiftPerfStats.startTime = SystemClock.uptimeMillis()
        }
        // Disposing the previous item's requests keeps late results from landing on the views now
        // bound to giftItem.
        if (LiveGiftPanelImageLoadOptimSetting.getEnabled()) {
            disposables.clear()
        }
        this.channel = channel
        loadFinished = false
        this.item = giftItem
        // The title goes into labelView before resetViews, which does not touch this text.
        labelView?.text = giftItem.getTitle()
        resetViews()
        initLeftIcon()
        setupTouchDelegate()
        updateAccessibility()

        val activeItem = item
        if (activeItem != null && activeItem.active) {
            bindDataChannel(channel)
            // The batch-send hint is considered only for a visible row, with batch send on,
            // outside FirstRechargeViewHolderV2, with a single recipient, and for item types other
            // than 17.
            if (rootView.isVisible() && LiveGiftBatchSendSetting.enabled() &&
                this !is FirstRechargeViewHolderV2 && !CurrentUserProvider2.hasMultipleRecipients()
            ) {
                val typeItem = item
                if (typeItem == null || typeItem.type != 17) {
                    val anchor = rootView
                    // The batch-send hint is shown only once.
                    if (!GiftHintPrefs.prefs.getBoolean(GiftHintPrefs.getKey(), false) && GiftHintPrefs.enabled) {
                        val builder = ChangeColorBubbleBuilder(anchor)
                        builder.text = ResourceUtils.getStringResource(R.string.ukz)
                        builder.layoutWaiter = GiftHintLayoutWaiter.instance
                        // 80 is Gravity.BOTTOM; the bubble stays 5000 ms and can be dismissed.
                        builder.gravity = 80
                        builder.showDuration = 5000L
                        builder.cancelable = true
                        DarkDetectSwitch.instance.show(ChangeColorBubble(builder), GiftMessageType.GIFT_BATCH_SEND, channel)
                    }
                }
            }
        }

        // Special and locked gifts skip the impression logic entirely.
        if (!giftItem.isSpecialGift() && !giftItem.isLocked()) {
            val preselectedItem = item
            if (preselectedItem != null && preselectedItem.preselected &&
                GiftManager.inst().getFreqLimitOption(item?.itemId()) == null
            ) {
                reportImpression()
            } else {
                // An item neither resolved nor preselected clears the pending flag and marks
                // callback as not displayed; the status view is shown in every case of this
                // branch.
                val displayItem = item
                if (displayItem != null && !displayItem.resolved && !displayItem.preselected) {
                    shouldReport = false
                    callback?.setDisplayed(false)
                }
                statusView.visible()
            }
        }

        // An item with an animated image swaps the icon: giftImage shrinks and fades out to one
        // side while enlargedImage grows in from the other over 300 ms.
        val switchItem = item
        if (switchItem != null) {
            val linkMicImage = switchItem.animatedImage
            if (linkMicImage != null) {
                // Example: a forward item in a left-to-right layout gives 1, so the old icon
                // leaves toward -300 px and the new one enters from +300 px; backward or
                // right-to-left flips the sign, and both together cancel out.
                val direction = (if (switchItem.forward) 1.0f else -1.0f) * (if (!ResourceUtils.isRtl()) 1.0f else -1.0f)
                val imageModel = item?.imageModel
                val icon = giftImage
                if (icon != null) {
                    icon.alpha = 1.0f
                    icon.scaleX = 1.0f
                    icon.scaleY = 1.0f
                    icon.translationX = 0.0f
                    icon.animate()
                        .alpha(0.0f)
                        .scaleX(0.4f)
                        .scaleY(0.4f)
                        .translationX(-1 * direction * 300.0f)
                        .setDuration(300L)
                        .withEndAction(ActionRunnable(imageModel, icon, 126))
                        .start()
                }
                // Only panel type 17 with the enlarged preview setting resizes the enlarged image
                // to the dimension aow.
                val enlarged = enlargedImage
                if (enlarged != null) {
                    if (GiftRepositoryHolder.repository.panelType == 17 && LiveGiftInteractiveEnlargedPreviewSettings.getEnabled()) {
                        val size = ResourceUtils.getDimensionPixelSize(R.dimen.aow)
                        val layoutParams = enlarged.layoutParams
                        if (layoutParams != null) {
                            layoutParams.width = size
                            layoutParams.height = size
                        }
                        enlarged.layoutParams = layoutParams
                    }
                    GiftImageLoader.getDefaultSize()
                    GiftImageLoader.loadImage(linkMicImage, enlarged)
                    // The start values mirror the old icon's end values, so the two views cross
                    // over.
                    enlarged.alpha = 0.0f
                    enlarged.scaleX = 0.4f
                    enlarged.scaleY = 0.4f
                    enlarged.translationX = 300.0f * direction
                    enlarged.animate()
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .translationX(0.0f)
                        .setDuration(300L)
                        .withEndAction(ViewIconSwitchTask(this, direction))
                        .start()
                }
            }
        }

        // The listener is set again on every bind; subclasses may use the position argument.
        setTouchListener(itemType, touchHandler)

        val countItem = item
        // The recipient-count item is read as GiftItem3 for its gift count, and the hint shows
        // that count.
        if (countItem is RecipientCountItem) {
            val multiItem = countItem as GiftItem3
            val giftCount = multiItem.getGiftCount()
            cornerIcon?.visibility = View.VISIBLE
            val text = ResourceUtils.getStringFormatted(R.string.vvb, giftCount.toString())
            hintView?.text = text
            // With more than one recipient, the title shows both the gift count and the recipient
            // count; otherwise it repeats the hint text.
            val recipientCount = (CurrentUserProvider2.getRecipients() as LinkedList<*>).size
            if (recipientCount > 1) {
                titleView?.text = ResourceUtils.getStringFormatted(R.string.p57, giftCount.toString(), recipientCount.toString())
            } else {
                titleView?.text = text
            }
        }

        // The fly animation starts only when both giftItem and the current item need it; the
        // dismiss observer is added under the same check.
        if (GiftPanelItem2Helper.needsFlyAnimation(giftItem.giftId())) {
            if (GiftPanelItem2Helper.needsFlyAnimation(item?.giftId())) {
                val flyItem = item
                if (flyItem is RecipientCountItem) {
                    val multiItem = flyItem as GiftItem3
                    GiftPanelItem2Helper.applyFly(multiItem.getGiftCount()) { updateAccessibility() }
                }
            }
            if (GiftPanelItem2Helper.needsFlyAnimation(item?.giftId())) {
                disposables.add(
                    EventBus14.getInstance().observe(GiftDismissHelper::class.java).subscribe(LiveCallbackConsumer2(this, 265))
                )
            }
        }

        // Type-14 items load no icon here; the argument passed as position is the item type.
        if (giftItem.type != 14) {
            loadIconImage(itemType)
        }
        // The default info background and color are applied first, so that the frequency-limit
        // check below can override them.
        if (!keepBackground) {
            infoView?.setBackgroundResource(R.drawable.ewx)
        }
        infoView?.setTextColor(rootView.resources.getColor(R.color.bc))
        freqLimited = false

        // Greys out the info view when the gift's frequency limit has no sends left.
        val giftId = giftItem.itemId()
        val currentUserId = callback?.getOwnerUserId() ?: 0L
        val freqLimitInfoList = GiftManager.inst().getFreqLimitInfoList()
        if (freqLimitInfoList != null) {
            // The limit applies only when the manager has both limit info and a limit option for
            // this gift.
            val freqInfo = freqLimitInfoList[giftId]
            if (freqInfo != null) {
                val options = GiftManager.inst().getFreqLimitOption(giftId)
                if (options != null) {
                    // Remaining sends are tracked per anchor when the limit is anchor-scoped.
                    val count = if (!freqInfo.perAnchor) {
                        freqInfo.remaining
                    } else {
                        freqInfo.remainingByAnchor[currentUserId] ?: freqInfo.remaining
                    }
                    // Example: remaining 0 with a refresh time an hour ahead turns grey; remaining
                    // 0 after the refresh time has passed keeps the normal style.
                    if (count <= 0 && options.refreshTimeStamp > ServerTime.getCurrentTime()) {
                        infoView?.setBackgroundResource(R.drawable.ev3)
                        infoView?.setTextColor(ColorProtector.parseColor("#57ffffff"))
                        freqLimited = true
                    }
                }
            }
        }

        // Group headers do not observe GiftIdFlag events; every other holder adds one observer per
        // bind.
        if (this !is GiftGroupHeaderViewHolder) {
            disposables.add(EventBus14.getInstance().observe(GiftIdFlag::class.java).subscribe(CallbackConsumer6(this, 257)))
        }
        // Runs last, after every image path above has been started.
        GiftImageBinder.bindInteractive(giftImage)
    }

    /**
     * Handles a successful icon load: it reports timing for types 1 and 9, notifies callback,
     * flags items that did not come from memory as visible, and always ends with onLoadDone, even
     * when no item is bound.
     */
    fun onImageLoadSuccess(startTime: Long, url: String?, loadFlag: Int, fromMemory: Boolean, forStatic: Boolean) {
        val i = item
        if (i != null) {
            if (i.type == 1 || i.type == 9) {
                GiftSendTracker.reportLoadSuccess(i.itemId(), url)
                val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
                val giftId = i.itemId()
                val reportEnabled = LiveGiftPanelImageLoadReportSettings.getEnable()

                // The success coroutine runs only when the report setting is off, while the
                // failure path logs in both cases.
                if (!reportEnabled) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.IO), null, null,
                        GiftIconLoadSuccessCoroutine(this, elapsed, fromMemory, giftId, url, null), 3
                    )
                }

                callback?.onImageLoaded(i)
                Logger.i(
                    "GiftIconLoad",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("giftId=").append(i.giftId())
                            .append(" duration=").append(elapsed).append(" isInMemoryCache=").append(fromMemory)
                            .append(" isInDiskCache=").append(forStatic)
                    )
                )
            }
            // Only loads that did not come from memory report the item as visible, with false.
            if (!fromMemory) {
                val type = i.type
                if (type == 1 || type == 9) {
                    callback?.onItemVisible(bindingAdapterPosition, i.itemId(), false)
                }
            }
        }
        onLoadDone(loadFlag)
    }

    /**
     * Subclasses may override this to use the position or a different listener.
     */
    open fun setTouchListener(adapterPosition: Int, touchHandler: GiftPanelTouchController) {
        rootView.setOnTouchListener(TouchListener(touchHandler, 13))
    }

    /**
     * Static helpers used by the touch controller and the image paths.
     */
    companion object {
        /**
         * Handles a tap on the row at pos: it plays the pulse for allowed items, runs unlock
         * navigation and analytics for locked active items, and always forwards the click to
         * callback when an item is bound.
         */
        @JvmStatic
        fun handleClick(pos: Int, holder: GiftViewHolder) {
            // -1 is RecyclerView.NO_POSITION, for a holder no longer bound.
            if (pos == -1) return

            SystemClock.uptimeMillis()
            val clicked = holder.item
            val unlocked = clicked != null && !clicked.isLocked()

            // The pulse plays for unlocked items, or for any inactive one, unless a
            // frequency-limit option exists; a null item compares null with false and gets no
            // pulse.
            if (unlocked || holder.item?.active == false) {
                if (GiftManager.inst().getFreqLimitOption(holder.item?.itemId()) == null) {
                    val pulse = AnimationPresets.createPulseAnimator(holder.rootView)
                    pulse.addListener(HolderAnimatorAdapter(holder, 17))
                    pulse.start()
                }
            }

            // Locked items act only when active; inactive locked items get at most the
            // unlock-panel report below.
            if (!unlocked) {
                val current = holder.item
                if (current != null && current.active) {
                    // Lock type 10 opens its unlock schema and then sends either the
                    // pending-unlock event or the normal click report.
                    if (current.isLockType10Locked()) {
                        val schemaItem = holder.item
                        if (schemaItem != null) {
                            val schema = schemaItem.getUnlockSchema()
                            // A null or empty schema opens nothing, but the analytics below still
                            // run.
                            if (schema != null && schema.length != 0) {
                                // A schema with this host goes to the action handler; any other
                                // host opens a hybrid container after closing the one opened
                                // earlier.
                                if (UriProtector.parse(schema).host == "webcast_comment_panel_popup") {
                                    ServiceLocator12.getService(IActionHandlerService::class.java)
                                        .handle(holder.rootView.context, schema)
                                } else {
                                    holder.hybridContext?.LJJIJIL()?.close()
                                    holder.hybridContext = ServiceLocator12.getService(IHybridContainerService::class.java)
                                        .Vv1(holder.rootView.context, schema, null)
                                }
                            }
                        }

                        val gift = holder.item?.model as? Gift
                        val isPendingUnlock = LiveTrackParams.getCommunityGiftStatus(gift) == "pending_unlock"

                        // A community gift in pending_unlock status reports the button click with
                        // fans club and user fields; any other status takes the standard
                        // gift-click report.
                        if (isPendingUnlock) {
                            val userId = UserService.getInstance().user().currentUserId
                            val fansLevel = ServiceLocator12.getService(IFansClubService::class.java).Us0()?.fansLevel ?: 0L
                            val event = EventFactory.createEvent("livesdk_gift_panel_gift_btn_click")
                            event.setChannelGlobals()
                            event.putValue(gift?.id ?: 0L, "gift_id")
                            event.putValue(LiveTrackParams.getGiftSubtype(gift), "gift_subtype")
                            event.putValue(LiveTrackParams.getCommunityGiftStatus(gift), "community_gift_status")
                            event.putValue(fansLevel, "fans_club_level")
                            event.putValue(LiveTrackParams.statusToCode(LiveTrackParams.getFansClubStatus()), "fans_club_status")
                            event.putValue(userId, "user_id")
                            event.putValue(GiftPollStore.getUserType(UserService.getInstance().user().LJIJI()), "user_type")
                            event.send()
                        } else {
                            val analytics = Analytics3.instance
                            val reportChannel = holder.channel
                            val giftId: Long = gift?.id ?: 0L
                            val repository = GiftRepositoryHolder.repository
                            val scene = repository.scene
                            val source = if (GiftShowFlags.instance.fromCall) "call" else "click"
                            val panelType = repository.panelType
                            Analytics3.reportGiftClick(
                                analytics, reportChannel, giftId, false, false, scene, source, panelType,
                                pos, -1L, holder.callback?.getFirstIds(), null, null, null,
                                GiftComboManager.getCurrentGoalGift().goalId,
                                null, null, null, null, 0, null, null, null, 4185088
                            )
                        }
                    } else if (!GiftLevelUpUtils.isLevelUpItem(holder.item)) {
                        // Other locks, except level-up items, open the unlock schema with
                        // tap_area=send_gift_btn appended as a query parameter.
                        val unlockSchema = holder.item?.getUnlockSchema()
                        if (unlockSchema.hasText()) {
                            val builder = UriProtector.parse(unlockSchema).buildUpon()
                            builder.appendQueryParameter("tap_area", "send_gift_btn")
                            val uriString = builder.build().toString()
                            val hybridService = ServiceLocator12.getService(IHybridContainerService::class.java)
                            WebViewLoader.open(hybridService, holder.rootView.context, uriString)
                        }

                        // Level-up gift ids also send an entrance event stamped with the current
                        // month as yyyyMMdd in the US locale.
                        if (GiftLevelUpUtils.isLevelUpGiftId(holder.item?.itemId())) {
                            val event = EventFactory.createEvent("levelupgame_entrance_click")
                            event.putValue(SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()), "natural_month")
                            event.putValue(if (Analytics3.isAnchorUser()) "anchor" else "user", "user_type")
                            event.putValue("gift_panel", "entrance_type")
                            event.send()
                        }
                    }
                }

                // Reached for any locked item, so an inactive level-up gift that is not a level-up
                // item reports the unlock panel.
                if (!GiftLevelUpUtils.isLevelUpItem(holder.item) && GiftLevelUpUtils.isLevelUpGiftId(holder.item?.itemId())) {
                    val unlockItem = holder.item
                    if (unlockItem != null && !unlockItem.active) {
                        Analytics3.reportUnlockPanel("gift_panel")
                    }
                }
            }

            // Every tap on a bound item reaches callback, including one that already ran unlock
            // handling above.
            val clickedItem = holder.item
            if (clickedItem != null) {
                holder.callback?.onItemClick(pos, clickedItem.itemId(), clickedItem)
            }
        }

        /**
         * Two models count as the same image when they are the same object or share a non-null
         * first URL; a null first model is never the same. Example: ["a","b"] and ["a"] match,
         * while ["a"] and ["b"] do not.
         */
        @JvmStatic
        fun isSameImage(model1: ImageModel?, model2: ImageModel): Boolean {
            if (model1 === model2) return true
            if (model1 != null) {
                val uri1 = model1.urls?.firstOrNull()
                val uri2 = model2.urls?.firstOrNull()
                return uri1 != null && uri1 == uri2
            }
            return false
        }
    }
}
