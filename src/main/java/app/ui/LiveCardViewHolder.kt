package app.ui

import Y.AObserverS196S0100000_9
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.common.viewmodel.SearchGlobalViewModel
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductView
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductViewProvider
import com.ss.android.ugc.aweme.search.pages.core.viewmodel.ScreenSpecsViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS220S0300000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9

class LiveCardViewHolder(
    view: View,
    los: ContainerProvider,
    r: SurfaceBinder,
    m: PlayInfoHolder,
    val rootView: View,
) : BaseLiveViewHolder(view, los, r, m), View.OnAttachStateChangeListener, LiveCardItem {

    val surfaceBinder: SurfaceBinder = r

    val liveCoreProvider = LazyFactory.unsafe(AwS536S0100000_9(this, 33))

    val coverContainer = LazyFactory.unsafe(AwS536S0100000_9(view, 29))

    val titleText = LazyFactory.unsafe(AwS536S0100000_9(view, 35))

    val tagText = LazyFactory.unsafe(AwS536S0100000_9(view, 7))

    val bottomBarContainer = LazyFactory.unsafe(AwS536S0100000_9(view, 27))

    val bottomBarView = LazyFactory.unsafe(AwS536S0100000_9(view, 16))

    val giftView = LazyFactory.unsafe(AwS536S0100000_9(view, 17))

    val productContainer = LazyFactory.unsafe(AwS536S0100000_9(view, 31))

    val overlayContainer = LazyFactory.unsafe(AwS536S0100000_9(view, 11))

    val avatarView = LazyFactory.unsafe(AwS536S0100000_9(view, 19))

    val badgeView = LazyFactory.unsafe(AwS536S0100000_9(view, 9))

    val rootLayout = LazyFactory.unsafe(AwS536S0100000_9(view, 21))

    val statusView = LazyFactory.unsafe(AwS536S0100000_9(view, 23))

    val colorValue = LazyFactory.unsafe(AFwS178S0000000_4.`get$arr$`(39))

    val textColorValue = LazyFactory.unsafe(AFwS178S0000000_4.`get$arr$`(38))

    val scrollHelper = LazyFactory.unsafe(AwS403S0200000_9(view, this, 1))

    val cornerRadius = LazyFactory.unsafe(AFwS176S0000000_2.`get$arr$`(3))

    val clickHandler = LazyFactory.unsafe(AwS403S0200000_9(view, this, 2))

    val topLiveProductProvider = LazyFactory.unsafe(AFwS183S0000000_9.`get$arr$`(15))

    val liveProductPresenter = LiveProductPresenter(liveCardView().liveCore)

    var aweme: Aweme? = null

    var playerSession: RequestConfig? = null

    var cardPosition = 0

    var scaleRatio: Float? = null

    @Volatile
    var isPlaybackPaused = false

    var searchParams: SearchParams? = null

    var playbackListener: PlaybackListener? = null

    var isAttached2 = false

    var dataSource: AwemeBindHandler? = null

    var playMode: AnchorType = AnchorTypes.DEFAULT

    val attachListener = AttachListener(this)

    val scrollListener = ComponentStateListener(this)

    val viewportListener = ViewportListener(this)

    val extraLazy = LazyFactory.unsafe(AwS403S0200000_9(view, this, 3))

    init {
        if (ConfigFlags.isEnabled()) {
            view.addOnAttachStateChangeListener(CardAttachStateListener(view, this, 0))
        }

        AwS220S0300000_9(this, los, m, 2).invoke(PlayerWrapper())
        liveCardView().mCoverView = itemView.findViewById<ImageView>(R.id.kmj)
        view.addOnAttachStateChangeListener(AttachStateListener3(this, 1))

        val cardView = liveCardView()
        cardView.dataProvider?.dataListener = LiveDataProviderListener(this)

        val activity = ContextResolver.findActivity(view)
        if (activity != null) {
            ViewModelFactoryHelper.provider(cardHolder.getValue() as Fragment, activity)[SearchGlobalViewModel::class.java]
        }

        val deviceInfo = AbTestManager.instance.settings().deviceInfo()
        if (deviceInfo.isPad() == 1) {
            val activity2 = ContextResolver.findActivity(view)
            if (activity2 != null) {
                val provider = ViewModelFactoryHelper.provider(cardHolder.getValue() as Fragment, activity2)
                    .get(ScreenSpecsViewModel::class.java)

                val owner: LifecycleOwner? = SAFHelper.findLifecycleOwner(cardHolder.getValue() as Fragment, activity2)
                if (owner != null) {
                    provider.screenSpecs().observe(owner, AObserverS196S0100000_9(this, 0))
                }
            }
        }

        if (ExperimentFlagD.isEnabled()) {
            ViewUtils.setVisibility(8, avatarView.getValue() as View)
        }
    }

    fun animatedImageView(): AnimatedImageView2 {
        return itemView.findViewById<View>(R.id.mot) as AnimatedImageView2
    }

    override fun coverView(): ImageView {
        return itemView.findViewById<ImageView>(R.id.kmj)
    }

    override fun playable(): LivePlayable {
        return liveProductPresenter
    }

    fun updateBottomBar(z: Boolean) {
        if (z) {
            MathHelper.show(bottomBarView.getValue() as View)
        } else {
            MathHelper.hide(bottomBarView.getValue() as View)
        }
    }

    fun toggleMute(f: ShowEvent) {
        if (GeneralSearchReporter.shouldReport()) {
            MuteState2.guidePending = false
            GeneralSearchReporter.report("general_search", f, ButtonStyle5.STYLE_NO_BUTTON)
        }

        val muteFlag = if (!MuteState2.isMuted()) 1 else 0
        MuteState2.setMuteFlag(muteFlag)

        LiveCoverTracker.trackMute(MuteState2.isMuted(), searchParams, null)

        liveCardView().liveCore.setMute(MuteState2.resolveMute(if (MuteFeature.isEnabled()) 1 else 0, 0, null))

        MuteState2.sync()
        val tabState = SearchTab.fromValue(MuteState2.muteValue)
        if (tabState != null) {
            subtitleIconView()?.setState(tabState, false)
        }

        aweme?.let {
            SearchReporter.reportMute(muteFlag, it.aid)
        }
    }

    fun adjustCardSize(view: View) {
        val context = itemView.context
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        val screenWidth = DpConverter.screenWidth(context)
        val designWidth = ScreenUtils.dip2Px(375f, context)

        if (screenWidth < designWidth) {
            val baseWidth = 200f
            layoutParams.width = DimenUtils.roundToPx(DpConverter.dpToPx(baseWidth))

            val baseHeight = baseWidth * 1.6f
            layoutParams.height = DimenUtils.roundToPx(DpConverter.dpToPx(baseHeight))
        } else {
            val ratio = 0.53333336f
            val width = screenWidth * ratio
            layoutParams.width = width.toInt()
            layoutParams.height = (width * 1.6f).toInt()
        }

        val defaultMargin = ScreenUtils.dip2Px(8f, itemView.context).toInt()
        val avatarSize = AvatarSizeProvider.value()
        val margin = if (avatarSize > 0) {
            DimenUtils.roundToPx(DpConverter.dpToPx(avatarSize))
        } else {
            defaultMargin
        }

        (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = margin

        ViewUtils.applyLayoutParams(view, layoutParams)
    }

    override fun videoPlayer(): VideoPlayer? {
        return null
    }

    fun updateProductLayout(z: Boolean) {
        if (z) {
            var noLabelLayoutParams = bottomInfoView().layoutParams
            if (noLabelLayoutParams is ConstraintLayoutParams) {
                noLabelLayoutParams.bottomToTop = R.id.r_1
                noLabelLayoutParams.bottomToBottom = -1
                ViewUtils.applyConstraintParams(bottomInfoView(), noLabelLayoutParams)
            }

            val labelLayoutParams = subtitleIconView()?.let { it.layoutParams }
            if (labelLayoutParams is ConstraintLayoutParams) {
                labelLayoutParams.bottomToTop = R.id.r_1
                labelLayoutParams.bottomToBottom = -1
                subtitleIconView()?.let {
                    ViewHelper.prepareLayoutChange(it)
                    it.layoutParams = labelLayoutParams
                }
            }

            productContainerView()?.let { productContainer ->
                val layoutParams = productContainer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8 as Number))
                ViewUtils.applyLayoutParams(productContainer, layoutParams)
            }
            return
        }

        var noLabelLayoutParams = bottomInfoView().layoutParams
        if (noLabelLayoutParams is ConstraintLayoutParams) {
            noLabelLayoutParams.bottomToTop = -1
            noLabelLayoutParams.bottomToBottom = 0
            ViewUtils.applyConstraintParams(bottomInfoView(), noLabelLayoutParams)
        }

        val labelLayoutParams = subtitleIconView()?.let { it.layoutParams }
        if (labelLayoutParams is ConstraintLayoutParams) {
            labelLayoutParams.bottomToTop = -1
            labelLayoutParams.bottomToBottom = 0
            subtitleIconView()?.let {
                ViewHelper.prepareLayoutChange(it)
                it.layoutParams = labelLayoutParams
            }
        }

        productContainerView()?.let { productContainer ->
            val layoutParams = productContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(40 as Number))
            ViewUtils.applyLayoutParams(productContainer, layoutParams)
        }
    }

    fun shouldShowTopProduct(): Boolean {
        return liveProductViewProvider()?.shouldShow() == true
    }

    fun buildImageLoadParams(aweme: Aweme, r: SearchStateProvider?): ImageLoadParams {
        val imageLoadParams = ImageLoadParams(
            cacheKey,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            aweme,
            null,
            null,
            false,
            516094,
        )

        imageLoadParams.cover = aweme.author?.roomCover

        val roomTitle = aweme.author?.roomTitle ?: ""
        imageLoadParams.title = roomTitle

        if (roomTitle.length == 0) {
            imageLoadParams.title = itemView.context.resources.getString(R.string.ov7)
        }

        imageLoadParams.roomKey = RoomIdGen.generate(imageLoadParams.key)

        val searchParams = r?.searchParams
        imageLoadParams.logExtra = MapUtils.of(
            Pair("enter_from", "general_search"),
            Pair("search_result_id", searchParams?.searchResultId.toString()),
            Pair("token_type", searchParams?.tokenType ?: ""),
            Pair("is_aladdin", "1"),
            Pair("rank", (r?.searchParams?.rank).toString()),
            Pair("universal_rank", (r?.searchParams?.universalRank).toString()),
            Pair("insert_type", r?.searchParams?.insertType ?: ""),
            Pair("list_result_type", "live"),
            Pair("list_item_id", aweme.author?.let { AuthorIdUtils.roomId(it).toString() } ?: ""),
            Pair("aladdin_rank", layoutPosition.toString()),
        )

        return imageLoadParams
    }

    fun bottomInfoView(): AvatarView6 {
        return productContainer.getValue() as AvatarView6
    }

    fun liveCardView(): LiveCardView {
        return liveCoreProvider.getValue() as LiveCardView
    }

    override fun containerView(): View {
        return itemView
    }

    fun tagTextView(): TextView {
        return tagText.getValue() as TextView
    }

    override fun onSelected() {
        liveCardView().liveCore.select()
    }

    override fun onPlayStart(l: Long, ps: ItemUpdateParams?) {
        liveCardView().liveCore.markPlayStart()
        playbackListener?.onPlayStart()
    }

    override fun onViewAttachedToWindow(view: View) {
        LiveCoreLifecycle.onAttached(liveCardView().liveCore)
    }

    override fun onViewDetachedFromWindow(view: View) {
        LiveCoreLifecycle.onDetached(liveCardView().liveCore)
    }

    fun topLiveProductView(): ITopLiveProductView? {
        val binding = productContainerView()
        return binding?.let { container ->
            container.getChildAt(0) as? ITopLiveProductView
        }
    }

    fun productContainerView(): LinearLayout? {
        return itemView.findViewById<LinearLayout>(R.id.r_1)
    }

    fun subtitleIconView(): SubtitleIconView? {
        return if (MuteFeature.isEnabled()) {
            itemView.findViewById<View>(R.id.v40) as SubtitleIconView?
        } else {
            null
        }
    }

    fun liveProductViewProvider(): ITopLiveProductViewProvider? {
        return topLiveProductProvider.getValue() as ITopLiveProductViewProvider?
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
