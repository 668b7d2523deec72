/*
 * Binds a feed item that holds a live room into a small drawer card, filling in the title, a cover
 * sized from the parent's width, the viewer count and label badges, and setting up click handling.
 * bindData stores the room, feed item, position and two parsed log-extra objects. onItemClicked
 * and openRoom copy these into click events that go to DrawerLiveEnter. When the card is attached,
 * onViewAttachedToWindow reads currentPage, the shared CategoryMapHolder state and the opened flag
 * to decide whether to open the stored room, so it only acts on a room once bindData has stored
 * one.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.feed.drawerfeed.viewholder.DrawerSmallLiveViewHolder
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * parentView must be non-null whenever a bind reaches updateCoverSize, because its measured width
 * is read with a non-null assertion. category's name is compared with the shared category on
 * attach and is also sent as the category id in click events.
 */
open class DrawerRoomViewHolder(
    itemView: View,
    val source: String?,
    val op: EventSubject<FeedItem>?,
    val bindError: EventSubject<Boolean>?,
    val parentView: ViewGroup?,
    val category: CategoryInfo3?
) : BaseViewHolder5<FeedItem?>(itemView) {

    var titleView: TextView? = null
    var coverView: AvatarView6? = null
    var viewerCount: TextView? = null
    var leftLabel: View? = null
    var rightLabel: View? = null
    var topLeftBadge: View? = null
    var labelText: ScalableTextView2? = null
    var labelBgImage: AvatarView6? = null
    var gameTagBgView: View? = null
    var labelBackground: View? = null
    var gameTagText: ScalableTextView2? = null
    var labelIcon: AvatarView6? = null
    var coverDrawable: CoverLoadTask? = null
    var room: Room? = null
    var feedItem: FeedItem? = null
    /**
     * Stays -1 until a room is bound, and a bind of a non-room item does not reset it.
     */
    var bindPosition: Int = -1
    /**
     * Both log extras are cleared at the start of each room bind and are then parsed from the
     * labels at location 0 (drawerTagData) and location 3 (clickContext).
     */
    var drawerTagData: DrawerSmallLiveViewHolder.LogExtraData? = null
    var clickContext: DrawerSmallLiveViewHolder.LogExtraData? = null
    var currentPage: Int = 0
    /**
     * Guards only the category-key branch on page 0, so that branch opens a room at most once per
     * holder. The name-match branch ignores this flag.
     */
    var opened: Boolean = false
    val attachAction: Boolean = true

    init {
        // Runs during construction, so the view fields are filled before the first bind.
        initViews()
    }

    open fun initViews() {
        val iv = this.itemView
        titleView = iv.findViewById(R.id.title)
        coverView = iv.findViewById(R.id.mc9)
        viewerCount = iv.findViewById(R.id.b1v)
        leftLabel = iv.findViewById(R.id.nh4)
        rightLabel = iv.findViewById(R.id.ngi)
        topLeftBadge = iv.findViewById(R.id.m0z)
        iv.findViewById<View>(R.id.m11)
        iv.findViewById<View>(R.id.m10)
        gameTagBgView = iv.findViewById(R.id.m2w)
        labelBackground = iv.findViewById(R.id.m2u)
        labelIcon = iv.findViewById(R.id.m2x)
        labelBgImage = iv.findViewById(R.id.m2v)
        labelText = iv.findViewById(R.id.m2y)
        gameTagText = iv.findViewById(R.id.p9y)
    }

    final override fun onViewAttachedToWindow() {
        isAttached = true
        if (!attachAction) return
        // On page 1 the stored room is opened on every attach, even if it is null. On page 0 it is
        // opened when the shared category name matches this holder's category, with null shared
        // names read as an empty string. Otherwise it is opened only the first time and only if
        // currentKey is non-empty. Any other page value opens nothing.
        if (currentPage == 1) {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("onViewAttachedToWindow room")
            sb.append(room?.id)
            Logger26.logDebug("onViewAttachedToWindow", StringBuilderUtils.buildString(sb))
            openRoom(room)
        } else if (currentPage == 0) {
            val b = CategoryMapHolder.INSTANCE
            var cn = b.categoryName ?: ""
            val key = b.currentKey()
            val keyEmpty = key.isEmpty()
            val name = category?.name
            if (cn == name) {
                openRoom(room)
            } else if (!opened && !keyEmpty) {
                openRoom(room)
                opened = true
            }
        }
        val fd = CategoryMapHolder.INSTANCE
        // Whatever the page, the bound item is removed from the shared viewed set. With nothing
        // bound this step is skipped.
        val item = feedItem ?: return
        fd.viewedItems.value.remove(item)
    }

    open fun onItemClicked(feedItem: FeedItem?) {
        // The bind position is recorded in ClickReportState before the event is built and
        // dispatched.
        ClickReportState.position = bindPosition
        val ge = FeedClickEvent(itemView.context, feedItem).apply {
            source = this@DrawerRoomViewHolder.source
            position = this@DrawerRoomViewHolder.adapterPosition
            cardPosition = this@DrawerRoomViewHolder.bindPosition
            categoryId = this@DrawerRoomViewHolder.category?.name
            clickSubject = this@DrawerRoomViewHolder.op
            logExtra1 = drawerTagData
            logExtra2 = clickContext
        }
        DrawerLiveEnter.onSmallPictureClick(ge)
    }

    fun openRoom(room: Room?) {
        // Unlike the click path, this event carries the room and the "live_cell" cell type but
        // sets no source and no click subject.
        DrawerLiveEnter.onRoomClick(FeedClickEvent(itemView.context, feedItem).apply {
            this.room = room
            position = this@DrawerRoomViewHolder.adapterPosition
            cardPosition = this@DrawerRoomViewHolder.bindPosition
            logExtra1 = drawerTagData
            logExtra2 = clickContext
            cellType = "live_cell"
            categoryId = this@DrawerRoomViewHolder.category?.name
        })
    }

    override fun bindData(index: Int, drawerFeeds: FeedItem?) {
        // For an item that is not a room, only the room and the long-click listener are cleared.
        // The views, feedItem and bindPosition keep whatever the earlier bind set.
        if (drawerFeeds == null || drawerFeeds.item !is Room) {
            itemView.setOnLongClickListener(null)
            room = null
            return
        }
        bindPosition = index
        feedItem = drawerFeeds
        room = drawerFeeds.item as Room

        itemView.setOnLongClickListener(null)

        // The title falls back from the room title, to the formatted owner name, to no text.
        if (!TextUtils.isEmpty(room?.title)) {
            titleView?.text = StringFormatter.format("%s", room?.title)
        } else if (room?.owner != null && !TextUtils.isEmpty(UserNameFormatter.format(room?.owner))) {
            titleView?.text = UserNameFormatter.format(room?.owner)
        } else {
            titleView?.text = null
        }

        if (DisplayUtils3.isRtl()) titleView?.gravity = Gravity.RIGHT else titleView?.gravity = Gravity.LEFT

        // The square cover is preferred, but only when it has at least one URL. Otherwise the
        // regular cover is used.
        var coverModel = room?.cover
        if (room?.squareCoverImg != null && !CollectionUtils3.isEmpty(room?.squareCoverImg?.urls)) {
            coverModel = room?.squareCoverImg
        }

        // Each bind with cover URLs creates a new CoverLoadTask. requestTime is a one-element
        // array so that the callback can share a mutable value with this bind.
        if (coverModel != null && !CollectionUtils3.isEmpty(coverModel.urls)) {
            val targetRoom = room
            updateCoverSize(coverModel.width.toInt(), coverModel.height.toInt())
            val requestTime = LongArray(1)
            coverDrawable = CoverLoadTask()
            if (targetRoom != null) {
                val request = ImageLoader2.getInstance()
                    .withUrlList("drawer_cover", ImageUrlHelper.toUrlList(coverModel))
                request.fallbackWidth = -1
                request.fallbackHeight = -1
                request.fadeDurationMs = 300
                request.listener = CoverLoadCallback(requestTime, targetRoom, this)
                request.into(coverView)
            }
        } else {
            // Without cover URLs a placeholder is shown. The corner labels are hidden here only
            // when both views exist. A null model sizes the cover as a square.
            coverView?.setImageResource(R.drawable.ehg)
            if (leftLabel != null && rightLabel != null) {
                ViewUtils5.setVisibility(8, leftLabel)
                rightLabel?.let { ViewUtils5.setVisibility(8, it) }
            }
            if (coverModel == null) updateCoverSize(0, 0) else updateCoverSize(coverModel.width.toInt(), coverModel.height.toInt())
        }

        // All tag views start hidden on each bind, so a recycled card does not keep the previous
        // room's badges.
        gameTagText?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
        topLeftBadge?.let { ViewUtils5.setVisibility(View.GONE, it) }
        labelBackground?.let { ViewUtils5.setVisibility(View.GONE, it) }
        gameTagBgView?.let { ViewUtils5.setVisibility(View.GONE, it) }

        val labels = room?.feedRoomLabelList
        drawerTagData = null
        clickContext = null

        // The first pass parses the log extras before any label is drawn, so the location-3 check
        // below sees clickContext whatever the list order. Malformed JSON leaves the value null,
        // and a later label at the same location overwrites an earlier one.
        if (!ListUtils6.isEmpty(labels)) {
            labels?.forEach { item ->
                if (item != null) {
                    if (item.location == 0L) {
                        try {
                            drawerTagData = OutreachGsonHolder.gson.fromJson(item.logExtra, DrawerSmallLiveViewHolder.LogExtraData::class.java)
                        } catch (e: Exception) {
                            // A malformed log extra is ignored.
                        }
                    } else if (item.location == 3L) {
                        try {
                            clickContext = OutreachGsonHolder.gson.fromJson(item.logExtra, DrawerSmallLiveViewHolder.LogExtraData::class.java)
                        } catch (e: Exception) {
                            // A malformed log extra is ignored.
                        }
                    }
                }
            }
        }

        if (!ListUtils6.isEmpty(labels)) {
            labels?.forEach { feedRoomLabel ->
                if (feedRoomLabel.location == 3L) {
                    val context = clickContext
                    if (context != null && "game_name" == context.labelType) {
                        setLabelText(gameTagText, feedRoomLabel.text)
                        gameTagText?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                    }
                } else if (feedRoomLabel.location == 0L) {
                    gameTagBgView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
                    val bgImage = feedRoomLabel.bgImage
                    // When a background image exists, only that image is loaded, and the label's
                    // text and icon are left as they were.
                    if (bgImage != null) {
                        loadImage(bgImage, labelBgImage)
                    } else {
                        labelBackground?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
                        if (!TextUtils.isEmpty(feedRoomLabel.backgroundColor)) {
                            // The background must be a GradientDrawable, or the cast throws.
                            // mutate() keeps the color change from reaching other views that share
                            // the drawable's state.
                            val drawable = labelBackground?.background as GradientDrawable
                            drawable.mutate()
                            drawable.setColor(ColorProtector.parseColor(feedRoomLabel.backgroundColor))
                        }

                        val labelType = drawerTagData?.labelType
                        // For the "drops_game" and "new_game" label types, the text's start margin
                        // is removed and its size is set to 12.
                        if ("drops_game" != labelType && "new_game" != labelType) {
                            // No-op
                        } else {
                            val params = LinearLayout.LayoutParams(labelText?.layoutParams)
                            params.leftMargin = 0
                            params.marginStart = 0
                            labelText?.let { ViewUtils5.applyLayoutParams(it, params) }
                            labelText?.setTextSize(12f)
                        }
                        setLabelText(labelText, feedRoomLabel.text)
                        loadImage(feedRoomLabel.icon, labelIcon)
                    }
                }
            }
        }

        // A non-empty drawerGameTag replaces any game text set from a label and makes it visible.
        if (!TextUtils.isEmpty(feedItem?.drawerGameTag)) {
            val tag = feedItem?.drawerGameTag
            gameTagText?.text = tag
            gameTagText?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
        }

        // Rooms whose status equals 4 show a count of zero. Otherwise a null userCount is shown as
        // zero.
        if (room != null && room?.status == 4) {
            viewerCount?.text = CountFormatter.formatCompactCount(0L)
        } else {
            viewerCount?.text = CountFormatter.formatCompactCount(room?.userCount ?: 0L)
        }

        // The listener is replaced on each bind and reads feedItem when the click happens, not
        // when the bind ran.
        ViewUtils5.setClickListener(View.OnClickListener {
            onItemClicked(feedItem)
        }, itemView)

        // The feed item's logPb and resId are copied onto the room.
        room?.setLog_pb(feedItem?.logPb)
        room?.setRequestId(feedItem?.resId)

        bindError?.let {
            // A new subscription is made on each bind and handed to addDisposable. Any emission
            // other than true hides both corner labels.
            val d = it.subscribe({ item ->
                if (item != true) {
                    leftLabel?.let { label -> ViewUtils5.setVisibility(8, label) }
                    rightLabel?.let { label -> ViewUtils5.setVisibility(8, label) }
                }
            }, LiveDrawerBindErrorHandler.INSTANCE)
            addDisposable(d)
        }

        // Both corner labels end each room bind hidden, with their backgrounds cleared.
        leftLabel?.let { ViewUtils5.setVisibility(8, it) }
        rightLabel?.let { ViewUtils5.setVisibility(8, it) }
        leftLabel?.setBackgroundResource(0)
        rightLabel?.setBackgroundResource(0)
    }

    // Sizes the cover to half the parent's width, keeping the image's aspect ratio when known.
    open fun updateCoverSize(imgWidth: Int, imgHeight: Int) {
        // The width uses integer division of the parent width minus 3, and the height scales with
        // the image. For example, with a parent of 723 and a 720x960 image, the width is (723-3)/2
        // = 360 and the height is 960*360/720 = 480. If either image side is not positive, the
        // cover stays square.
        val v = (parentView!!.measuredWidth - 3) / 2
        var v2 = v
        if (imgWidth > 0 && imgHeight > 0) {
            v2 = imgHeight * v / imgWidth
        }

        val cover = coverView
        val layoutParams: ViewGroup.LayoutParams?
        if (cover != null) {
            layoutParams = cover.layoutParams
            if (layoutParams != null) {
                // Returning when the size already matches skips setting layout params again.
                if (layoutParams.width == v && layoutParams.height == v2) {
                    return
                }
                layoutParams.width = v
                layoutParams.height = v2
            }
        } else {
            layoutParams = null
        }
        coverView?.let { ViewUtils5.setViewLayoutParams(it, layoutParams) }
    }

    companion object {
        @JvmStatic
        fun loadImage(imageModel: ImageModel?, settingView: AvatarView6?) {
            // With no model or no URLs the view is hidden. Otherwise it is shown and loaded,
            // passing the model's animated flag.
            if (imageModel == null || CollectionUtils3.isEmpty(imageModel.urls)) {
                settingView?.let { ViewUtils5.setViewVisibility(it, 8) }
                return
            }
            settingView?.let { ViewUtils5.setViewVisibility(it, 0) }
            ImageLoader12.loadInto(settingView, imageModel, null, null, ImageLoadCallback5(settingView, 0), imageModel.isAnimated)
        }

        @JvmStatic
        fun setLabelText(labelTextView: ScalableTextView2?, text: Text?) {
            // If either the view or the text is null, the view is left unchanged.
            if (labelTextView != null && text != null) {
                val def = text.defaultPattern
                var cached: String? = null
                if (!TextUtils.isEmpty(text.key)) {
                    TextPatternCache.getInstance()
                    cached = TextPatternCache.lookup(text.key)
                }
                // A non-empty pattern found in TextPatternCache under the text's key takes
                // precedence over defaultPattern. The chosen pattern is then formatted with the
                // text.
                val string = TextFormatter4.format(if (!TextUtils.isEmpty(cached)) cached else def, text, null)
                labelTextView.setText(string)
            }
        }
    }
}
