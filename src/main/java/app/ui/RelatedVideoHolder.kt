/*
 * Extends a ranked music row with up to three related-video cells, each offering a cover, a like
 * count and an inline player that share one Player4. The constructor builds a ViewBundle2 for each
 * FrameLayout child of videosLayout and sizes it from the screen width. bind measures any lyrics
 * view to get extraHeight, sets the row height, expands or collapses the row and fills the cells
 * from the model's relatedAwemes. playItem and previewItem point the shared player at one cell,
 * and setExpanded and animateHeight resize the row. previewItem stores pendingIndex, which the
 * next bind promotes to activeIndex.
 */
package app.ui

import Y.ACListenerS61S0101000_34
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.tiktok.lite.R

class RelatedVideoHolder(
    override val diContainer: DiContainer,
    config: MusicSectionConfig,
    view: View,
    owner: MusicActionListener4,
    isCompact: Boolean
) : RankHolder(config, view, owner, isCompact), DiContainerOwner {

    /**
     * -1 means no cell is active; playItem returns early when asked for the index that is already
     * active.
     */
    var activeIndex: Int = -1
    /**
     * Set by previewItem, then copied into activeIndex and reset to -1 by bind.
     */
    var pendingIndex: Int = -1
    var relatedAwemes: List<Aweme>? = null
    /**
     * Together with lastExpandDirection, this lets setExpanded ignore a repeat request for the
     * direction already being animated.
     */
    var heightAnimator: ValueAnimator? = null
    var lastExpandDirection: Boolean? = null
    /**
     * Lyrics height worked out in bind, added to both the expanded and the collapsed row height.
     */
    var extraHeight: Int = 0
    /**
     * playItem invokes this after setting up the player, and also when the aweme has no video.
     */
    var onItemSelected: ((Int, Aweme) -> Unit)? = null

    val videoPlayerComponent: VideoPlayerComponent by DiProvider.provide(diContainer, VideoPlayerComponent::class.java, null)
    /**
     * Read once during construction, so the holder keeps this player instance.
     */
    val player: Player4 = videoPlayerComponent.player
    /**
     * Bundle i belongs to relatedAwemes[i], so cell order follows the child order of videosLayout.
     */
    val viewBundles: MutableList<ViewBundle2> = ArrayList()
    val itemHeight: Int
    val itemWidth: Int
    val collapsedHeight: Int = COLLAPSED_HEIGHT
    val videosLayout: LinearLayout = ViewFinder.findView(R.id.videos_layout, view) as LinearLayout
    val fadeView: View = ViewFinder.findView(R.id.fm9, view)
    /**
     * bind expands the row when this equals the bound index, or when it is negative and the row is
     * active.
     */
    var lastBoundIndex: Int = -1
    val expandedFlags: List<Boolean> = listOf(false, false, false)

    init {
        ViewUtils2.setOnClickListener(videosLayout, NoOpClickListener74)
        // Only direct FrameLayout children become cells; other children get no bundle.
        val frameLayouts = ViewGroupSequence(videosLayout).filterIsInstance<FrameLayout>()
        val screenWidth = DisplayUtils.getScreenWidth(view.context)
        val dp70 = DisplayUtils.dpToPx(70F, view.context)
        // Example: a 1080px screen with 70dp = 210px gives (1080 - 210) / 3 = 290px per cell.
        itemWidth = ((screenWidth - dp70) / 3).toInt()
        // A 3:4 portrait cell, so 290px wide gives 386px tall after integer division.
        itemHeight = (itemWidth * 4) / 3

        for (frameLayout in frameLayouts) {
            val bundle = ViewBundle2(
                container = frameLayout,
                cover = ViewFinder.findView(R.id.kxu, frameLayout) as SmartImageView,
                badge = ViewFinder.findView(R.id.la3, frameLayout) as ImageView,
                icon = ViewFinder.findView(R.id.jgd, frameLayout) as TuxIconView,
                titleText = ViewFinder.findView(R.id.z1w, frameLayout) as TuxTextView,
                subtitleText = ViewFinder.findView(R.id.ckq, frameLayout) as TuxTextView,
                divider = ViewFinder.findView(R.id.nh6, frameLayout),
                playerContainer = ViewFinder.findView(R.id.video_container, frameLayout) as FrameLayout
            )
            viewBundles.add(bundle)
            
            val params = frameLayout.layoutParams
            params.width = itemWidth
            params.height = itemHeight
            ViewUtils2.setLayoutParams(frameLayout, params)
            
            // The d4l view is optional; when it is there its corners are clipped to an 8dp radius.
            frameLayout.findViewById<View>(R.id.d4l)?.let { view2 ->
                view2.outlineProvider = RoundOutlineProvider8(DisplayUtils.dpToPx(8.0, view.context))
                view2.clipToOutline = true
            }
        }
    }

    override fun getBackgroundColor(): Int {
        // Falls back to 0 when the theme attribute does not resolve to a color.
        return ThemeAttrResolver2.resolveColor(R.attr.tu, itemView.context) ?: 0
    }

    /**
     * Returns every cell to its cover state (subtitle gone; cover, badge, divider, icon and title
     * shown) and clears the active index.
     */
    fun resetAllItems() {
        viewBundles.forEach { setItemVisibility(it, false) }
        activeIndex = -1
    }

    fun playItem(index: Int) {
        if (activeIndex == index) return
        // Returns without change when there is no cell, no related list, or no aweme at this
        // index.
        val bundle = viewBundles.getOrNull(index) ?: return
        val awemes = relatedAwemes ?: return
        val aweme = awemes.getOrNull(index) ?: return
        
        resetAllItems()
        if (aweme.getVideo() != null) {
            val video = aweme.getVideo()
            // Uses playAddr when video.checkVideo accepts it, otherwise h264PlayAddr; if both are
            // null the url list becomes empty.
            val urlModel: UrlModel? = if (video.checkVideo(video.playAddr)) video.playAddr else video.h264PlayAddr

            val requestBuilder = VideoRequestBuilder().apply {
                aid = aweme.getAid()
            }
            // Prepares with the same requestBuilder that AwemeCardParams later builds the request
            // from.
            AwemeCardWrapper(requestBuilder).apply {
                urlKey = urlModel?.urlKey
                urlList = urlModel?.urlList ?: emptyList()
            }.prepare()

            // The event listener and texture size are set for this cell before the request is
            // given, then looping and a listener bound to this index are added.
            player.setEventListener(PlayerHostFromBundleAlt(bundle))
            bindTextureLayout(bundle.playerContainer, aweme)
            player.setVideoRequest(AwemeCardParams(requestBuilder).build())
            player.setLoop(true)
            player.addPlayerListener(VideoPlayerListener3(this, index))
        }
        // Runs whether or not a video was set up, so activeIndex can point at a cell with no
        // playback.
        onItemSelected?.invoke(index, aweme)
        activeIndex = index
    }

    /**
     * Shows the player layer of one cell and points the player's views at it without giving a new
     * request. activeIndex stays -1 until the next bind promotes pendingIndex.
     */
    fun previewItem(index: Int, aweme: Aweme?) {
        if (index < 0 || index >= viewBundles.size) return
        val awemeToPlay = aweme ?: return
        
        resetAllItems()
        viewBundles.getOrNull(index)?.let { bundle ->
            setItemVisibility(bundle, true)
            player.setViewProvider(PlayerHostFromBundle(bundle))
            bindTextureLayout(bundle.playerContainer, awemeToPlay)
        }
        pendingIndex = index
    }

    fun animateHeight(startHeight: Int, endHeight: Int) {
        // A 120ms animation; both listeners receive the start and end heights, and the update
        // listener also gets their difference.
        val animator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 120
            addUpdateListener(HeightUpdateListener(this@RelatedVideoHolder, endHeight, startHeight, endHeight - startHeight))
            addListener(HeightAnimListener(this@RelatedVideoHolder, endHeight, startHeight))
        }
        animator.start()
        heightAnimator = animator
        // true while growing, false while shrinking; setExpanded compares against this.
        lastExpandDirection = endHeight > startHeight
    }

    fun setExpanded(expand: Boolean, animate: Boolean) {
        // An opposite request cancels the running animation and starts again from the full start
        // height, not from the current height.
        if (expand == lastExpandDirection && heightAnimator?.isRunning == true) return
        // With cells of no height there is nothing to show, so the layout is left as it is.
        if (itemHeight <= 0) return
        
        lastExpandDirection = null
        heightAnimator?.cancel()
        heightAnimator = null
        
        // Example at density 3 with itemHeight 386 and extraHeight 0: expanded is 243 + 386 =
        // 629px and collapsed is 180px.
        val expandedHeight = DimensionUtils2.px(DpConverter2.dp(81)) + itemHeight + extraHeight
        val collapsedTotalHeight = collapsedHeight + extraHeight
        
        if (expand) {
            // 0 is View.VISIBLE.
            ViewUtils2.setVisibility(0, videosLayout)
            ViewUtils2.setVisibility(0, fadeView)
            if (animate) {
                animateHeight(collapsedTotalHeight, expandedHeight)
            } else {
                val params = itemView.layoutParams
                params.height = expandedHeight
                ViewUtils2.setLayoutParams(itemView, params)
            }
        } else {
            if (animate) {
                // INVISIBLE keeps the cells' space while the row shrinks; the non-animated path
                // uses GONE instead.
                ViewUtils2.setVisibility(View.INVISIBLE, videosLayout)
                ViewUtils2.setVisibility(View.INVISIBLE, fadeView)
                animateHeight(expandedHeight, collapsedTotalHeight)
            } else {
                ViewUtils2.setVisibility(View.GONE, videosLayout)
                ViewUtils2.setVisibility(View.GONE, fadeView)
                val params = itemView.layoutParams
                params.height = collapsedTotalHeight
                ViewUtils2.setLayoutParams(itemView, params)
            }
        }
    }

    // Fits the player's texture view into the cell, keeping the video's aspect ratio
    fun bindTextureLayout(container: FrameLayout, aweme: Aweme?) {
        val video = aweme?.getVideo()
        // Acts only when the container's first child is a TextureView with FrameLayout params;
        // otherwise the layout is left unchanged.
        if (container.childCount == 0) return
        
        val child = container.getChildAt(0)
        if (child is TextureView) {
            val params = child.layoutParams
            if (params is FrameLayout.LayoutParams) {
                if (video != null && video.width > 0 && video.height > 0) {
                    val (fitWidth, fitHeight) = ViewSizeUtils.fitWithin(video.width, video.height, itemWidth, itemHeight)
                    params.width = fitWidth.toInt()
                    params.height = fitHeight.toInt()
                } else {
                    // Without a known video size the texture fills the whole cell.
                    params.width = itemWidth
                    params.height = itemHeight
                }
                params.gravity = Gravity.CENTER
                ViewUtils2.setLayoutParams(child, params)
            }
        }
    }

    override fun bind(
        index: Int, model: MusicModel?, isActive: Boolean, 
        isPlaying: Boolean, isLoading: Boolean, isError: Boolean
    ) {
        super.bind(index, model, isActive, isPlaying, isLoading, isError)
        // Stored after super.bind so that later playItem calls use this model's list.
        relatedAwemes = model?.relatedAwemes
        
        // Height taken by the lyrics view, at least 28dp when it is shown
        extraHeight = lyricsController?.let { controller ->
            if (controller.config.isLyricsEnabled && model != null && 
                isActive && model.hasLyricsCopyRight() && !model.isLocalMusic) {
                
                // Reuses the controller's musicView, or creates one and stores it on the
                // controller.
                val view = controller.musicView ?: controller.createView().apply {
                    controller.musicView = this
                }
                
                val width = controller.container.measuredWidth
                // Before the container has been measured its width is 0, so the view is measured
                // with no width limit.
                val widthSpec = if (width > 0) {
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                
                // Layout params are assigned only once, before the measure, so the margins below
                // can be read.
                if (view.layoutParams == null) {
                    val layoutParams = MusicEntryViewFactory.createLayoutParams()
                    ViewAttachTracker.track(view)
                    view.layoutParams = layoutParams
                }
                
                view.measure(widthSpec, heightSpec)
                
                val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
                val marginSum = (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)
                val measuredHeight = view.measuredHeight + marginSum
                val minHeight = DimensionUtils2.px(DpConverter2.dp(28))
                
                // Example at density 3: a measured 40px plus 0 margins is below 28dp = 84px, so 84
                // is used.
                if (measuredHeight < minHeight) minHeight else measuredHeight
            } else {
                0
            }
        } ?: 0
        
        // The cell previewed before this bind becomes the active one.
        activeIndex = pendingIndex
        pendingIndex = -1
        
        val params = itemView.layoutParams
        // Only an active row with related videos reserves 81dp plus a cell height, e.g. 243 + 386
        // + extraHeight px; any other row gets collapsedHeight + extraHeight.
        params.height = extraHeight + if (isActive && (model?.relatedAwemes?.isNotEmpty() == true)) {
            DimensionUtils2.px(DpConverter2.dp(81)) + itemHeight
        } else {
            collapsedHeight
        }
        ViewUtils2.setLayoutParams(itemView, params)
        
        // && binds tighter than ||. A row that fails the test collapses without animation and
        // returns before its cells are filled.
        if (!(isActive && lastBoundIndex < 0 || lastBoundIndex == index)) {
            setExpanded(false, false)
            return
        }
        
        setExpanded(true, false)
        
        val relatedCount = model?.relatedAwemes?.size ?: 0
        // With fewer than three related videos, every cell except the active one is cleared to an
        // empty cover with its badge, so unused cells show no stale image.
        if (relatedCount < 3) {
            viewBundles.forEachIndexed { i, bundle ->
                if (i != activeIndex) {
                    bundle.cover.controller = null
                    bundle.cover.setImageURI(null as String?)
                    ViewUtils2.setVisibility(bundle.subtitleText, View.GONE)
                    ViewUtils2.setVisibility(View.VISIBLE, bundle.badge)
                    ViewUtils2.setVisibility(View.VISIBLE, bundle.cover)
                    ViewUtils2.setVisibility(bundle.icon, View.GONE)
                    ViewUtils2.setVisibility(bundle.titleText, View.GONE)
                    ViewUtils2.setVisibility(View.GONE, bundle.divider)
                }
            }
        }
        
        // At most three items are shown, and item i fills cell i.
        model?.relatedAwemes?.take(3)?.forEachIndexed { i, aweme ->
            val promoId = model.music?.promoId
            val bundle = ListProtector.get(viewBundles, i)
            
            if (activeIndex == i) {
                setItemVisibility(bundle, true)
            }
            
            // Shows the formatted diggCount, or 0 when statistics are missing.
            bundle.titleText.setText(NumberFormatter5.format(aweme.getStatistics()?.diggCount ?: 0L))
            // The subtitle click gets the row index, while the container click gets the cell index
            // i.
            ViewUtils2.setOnClickListener(bundle.subtitleText, ItemClickListener20(this, aweme, promoId, index))
            ViewUtils2.setOnClickListener(bundle.container, ACListenerS61S0101000_34(this, i, 1))
            
            val coverUrl = aweme.getVideo()?.originCover?.urlList?.firstOrNull()
            // Loads the first originCover url, center-cropped at cell size; a cell with no cover
            // url keeps its current image.
            if (coverUrl != null) {
                coverUrl.create().apply {
                    overrideWidth = itemWidth
                    overrideHeight = itemHeight
                    overrideScaleType = ImageScaleType.CENTER_CROP
                    target = bundle.cover
                    loadSafelyWithCallback(CoverLoadListener2(this@RelatedVideoHolder, i, bundle))
                }
            }
        }
    }

    companion object {
        /**
         * true shows only the subtitle and hides the cover, badge, divider, icon and title; false
         * reverses every one of them.
         */
        fun setItemVisibility(bundle: ViewBundle2, isVisible: Boolean) {
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            val gone = if (isVisible) View.GONE else View.VISIBLE
            ViewUtils2.setVisibility(bundle.subtitleText, visibility)
            ViewUtils2.setVisibility(gone, bundle.badge)
            ViewUtils2.setVisibility(gone, bundle.cover)
            ViewUtils2.setVisibility(gone, bundle.divider)
            ViewUtils2.setVisibility(bundle.icon, gone)
            ViewUtils2.setVisibility(bundle.titleText, gone)
        }

        val COLLAPSED_HEIGHT = DimensionUtils2.px(DpConverter2.dp(60))
    }
}
