/*
 * Hosts a share panel's channel bar as a panel widget. The bar is built in onAttachedToWindow as
 * one of three layouts, chosen from the model's show style and the registry's style settings: a
 * collapsible card with up to three preview icons and an expand button, a compact horizontal list,
 * or a plain list (a grid when useGrid is set). setShareModelForPanelWidget has to run before
 * attach, because every branch reads shareModel. updateChannels filters items and hands them to
 * whichever adapter attach built. In the card, each header tap toggles expand and collapse, which
 * animate the card height and cross-fade the header against the channel grid, using either
 * animators or spring motions.
 */
package X

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.app.R as AppR
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.ceil
import kotlin.math.floor

class PreviewContainerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    enterMethod: String = "share_panel",
) : FrameLayout(context, attr), ChannelClickListener, PanelWidget, AdditionListener {
    /**
     * Cached child views. Each is filled on first use by the matching get...FromXml lookup or
     * injected by the matching setter, and stays null until one of those runs.
     */
    private var shareChannelIcon : TuxIconView? = null
    private var llCollapseRoot : LinearLayout? = null
    private var beforeCollapseContainer : RelativeLayout? = null
    private var afterCollapseContainer : FrameLayout? = null
    private var shareHint : TuxTextView? = null
    private var collapseChannelIcon : TuxIconView? = null

    var enterMethod: String = enterMethod

    /**
     * Looks the view up once and reuses the cached reference afterwards. The cast needs the card
     * layout to contain the view, so calling this before that layout is inflated fails instead of
     * returning null.
     */
    fun getShareChannelIconFromXml(): TuxIconView {
        if (shareChannelIcon == null) {
            shareChannelIcon = this.findViewById<TuxIconView?>(R.id.uba)
        }
        return shareChannelIcon as TuxIconView
    }

    /**
     * Replaces the cached reference, so later getter calls skip the lookup and return this view.
     */
    fun setShareChannelIconFromXml(imageView : TuxIconView) {
        shareChannelIcon = imageView
    }

    /**
     * Card root whose layout height the expand and collapse animations write on every frame.
     */
    fun getLlCollapseRootFromXml(): LinearLayout {
        if (llCollapseRoot == null) {
            llCollapseRoot = this.findViewById<LinearLayout?>(R.id.mry)
        }
        return llCollapseRoot as LinearLayout
    }

    fun setLlCollapseRootFromXml(imageView : LinearLayout) {
        llCollapseRoot = imageView
    }

    /**
     * Collapsed header container. It fades out when the card expands, and the same view is the tap
     * target registered during attach.
     */
    fun getBeforeCollapseContainerFromXml(): RelativeLayout {
        if (beforeCollapseContainer == null) {
            beforeCollapseContainer = this.findViewById<RelativeLayout?>(R.id.blc)
        }
        return beforeCollapseContainer as RelativeLayout
    }

    fun setBeforeCollapseContainerFromXml(imageView : RelativeLayout) {
        beforeCollapseContainer = imageView
    }

    /**
     * Container of the full channel grid. It fades in when the card expands, and animateCollapse
     * hides it when a collapse ends.
     */
    fun getAfterCollpaseContainerFromXml(): FrameLayout {
        if (afterCollapseContainer == null) {
            afterCollapseContainer = this.findViewById<FrameLayout?>(R.id.abm)
        }
        return afterCollapseContainer as FrameLayout
    }

    fun setAfterCollpaseContainerFromXml(imageView : FrameLayout) {
        afterCollapseContainer = imageView
    }
    /**
     * Hint text that the collapse animations slide horizontally toward or away from the share
     * icon.
     */
    fun getShareHintFromXml(): TuxTextView {
        if (shareHint == null) {
            shareHint = this.findViewById<TuxTextView?>(R.id.ubt)
        }
        return shareHint as TuxTextView
    }

    fun setShareHintFromXml( text: TuxTextView) {
        shareHint = text
    }
    /**
     * Expand button. Its background is swapped between the two rounded drawables, and it is
     * rotated when rotateExpandIcon is set.
     */
    fun getCollapseChannelIconFromXml(): TuxIconView {
        if (collapseChannelIcon == null) {
            collapseChannelIcon = this.findViewById<TuxIconView?>(R.id.du8)
        }
        return collapseChannelIcon as TuxIconView
    }

    fun setCollapseChannelIconFromXml(imageView : TuxIconView) {
        collapseChannelIcon = imageView
    }

    /**
     * Initial theme colours. The init block below runs after these initialisers in declaration
     * order and overwrites both, using the styled attributes or their theme fallbacks.
     */
    private var labelColor: Int = ThemeColorResolver.getColor(R.attr.re, PanelContextFactory.from(getContext()))
    private var rootViewBgColor: Int = ThemeColorResolver.getColor(R.attr.a0p, PanelContextFactory.from(getContext()))

    /**
     * Channel keys whose preview must not appear in the collapsed header. A null or empty setting,
     * or any exception thrown while reading it, falls back to ShareIconForbidList.defaultList.
     */
    private val forbidList: Array<String> =
        runCatching {
            SettingsManager.LIZLLL().LJIIIIZZ<Array<String>>(
                "share_preview_icon_forbid_list",
                Array<String>::class.java,
                ShareIconForbidList.defaultList
            ).let { list ->
                if (list.isNullOrEmpty()) ShareIconForbidList.defaultList else list
            }
        }.getOrElse {
            ShareIconForbidList.defaultList
        }

    /**
     * Preview icon views and their containers, filled in matching order with three entries each
     * during the card attach. bindPreviewIcons indexes icons by slot, and updateChannels rebinds
     * previews only once this list is non-empty.
     */
    private val shareChannelIcons: MutableList<TuxIconView> = mutableListOf()
    private val shareChannelIconsContainers: MutableList<ViewGroup> = mutableListOf()

    /**
     * Reads labelColor and rootBackgroundColor from the XML attributes through the panel context,
     * falling back to theme colours. recycle releases the TypedArray, so it must come after the
     * last read.
     */
    init {
        val context = PanelContextFactory.from(getContext())
        val ta = context.obtainStyledAttributes(attr, AppR.styleable.ShareChannelBar)
        labelColor = ta.getColor(
            AppR.styleable.ShareChannelBar_labelColor,
            ThemeColorResolver.getColor(R.attr.rc, context)
        )
        rootViewBgColor = ta.getColor(
            AppR.styleable.ShareChannelBar_rootBackgroundColor,
            ThemeColorResolver.getColor(R.attr.a0p, context)
        )
        ta.recycle()
    }

    /**
     * Channels left after filterCondition was applied in updateChannels. The list is empty until
     * then, so an attach that runs first binds an empty adapter.
     */
    private var channels: List<PanelItem> = listOf()
    /**
     * Predicate that updateChannels applies; the default keeps every item. Changing it has no
     * effect on the stored list until updateChannels runs again.
     */
    var filterCondition: (PanelItem) -> Boolean = { true }

    /**
     * Current card state. Attach sets it from getShowStyle, and expand and collapse overwrite it.
     * The header click reads it at tap time to decide which of the two to call.
     */
    private var shareStyle: ShowStyle = ShowStyle.COLLAPSE

    /**
     * Spring motions of the latest animateCollapseWithSpring run. The list is cleared at the start
     * of each run, so it only holds the newest set.
     */
    private val animators = mutableListOf<Releasable>()

    /**
     * Rounded background in the a0z theme colour with 23dp corners, built on first use. It is
     * shown on the expand button while the card is collapsed.
     */
    private val expandBackground: Drawable by lazy {
        GradientDrawable().apply {
            setColor(
                ThemeColorResolver.getColor(R.attr.a0z, context)
            )
            cornerRadius = DimenUtils3.round(DpConverter.toPx(23)).toFloat()
        }
    }

    /**
     * Built the same way as expandBackground but as its own drawable instance. It is shown on the
     * expand button once the card has expanded.
     */
    private val collapseBackground: Drawable by lazy {
        GradientDrawable().apply {
            setColor(
                ThemeColorResolver.getColor(R.attr.a0z, context)
            )
            cornerRadius = DimenUtils3.round(DpConverter.toPx(23)).toFloat()
        }
    }

    /**
     * Adapter created by whichever attach branch ran; in the card branch this is the one
     * setupCollapseGrid creates. updateChannels only pushes data into it when it already exists.
     */
    private var adapter: BaseShareChannelAdapter? = null
    /**
     * Becomes true at the end of the first attach. Every addItemDecoration on the attach path
     * checks it, so later attaches do not stack decorations on the same list.
     */
    private var initialized = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Picks a four-column grid over a horizontal list, both in the non-card attach branch and in
     * updateChannels.
     */
    private var useGrid: Boolean = false
    /**
     * Set by setShareModelForPanelWidget. Attach reads style, channels and layout config from it,
     * and every read falls back when it is null.
     */
    private var shareModel: ProductListState2? = null

    private var additionListener: AdditionListener? = null

    private var recyclerView: RecyclerView? = null

    private var channelListener: ChannelClickListener? = null

    /**
     * Target heights for the card. setupCollapseGrid computes contentHeight, which expand receives
     * on a tap; collapse receives collapseHeight.
     */
    private var contentHeight = 0
    private var collapseHeight = 0

    /**
     * AnimatorSet of the latest animateCollapse run; its end listener sets this back to null.
     */
    private var animator: Animator? = null

    /**
     * Written by setShowing and copied into the compact adapter's hasAnimation when attach builds
     * that adapter.
     */
    private var showing = false

    /**
     * Passed into both ShareChannelAdapter constructions, so it must be set before attach for it
     * to take effect.
     */
    private var squareStyle: Boolean = false

    /**
     * Setting true installs the layout animation on the recycler view that exists at that moment;
     * with no list yet, nothing is installed. Setting false leaves an installed animation in
     * place.
     */
    var hasAnimation: Boolean = false
        set(value) {
            if (value) {
                this.recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.fj
                )
            }
            field = value
        }

    override fun getWidgetView(): View {
        return this
    }

    override fun getWidgetType(): WidgetType {
        return WidgetType.CHANNEL_BAR
    }

    /**
     * Falls back to EXPAND when no model is set, which keeps attach off the collapsible card path.
     */
    override fun getShowStyle(): ShowStyle {
        return shareModel?.showStyle ?: ShowStyle.EXPAND
    }

    fun getExpandIcon(): Drawable {
        return expandBackground
    }

    fun getCollapseIcon(): Drawable {
        return collapseBackground
    }

    fun getCurrentChannel(): List<PanelItem> {
        return channels
    }

    fun setSquareStyle(squareStyle: Boolean) {
        this.squareStyle = squareStyle
    }

    /**
     * Forwards a channel click to channelListener; when that listener is null, the click is
     * dropped.
     */
    override fun onChannelClick(panelItem: PanelItem, view: View) {
        channelListener?.onChannelClick(panelItem, view)
    }

    override fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    override fun onPanelShow() {
    }

    override fun onPanelDismiss() {
    }

    override fun setUpAdditionView(fragment: Fragment) {
    }

    override fun needsFullWidth(): Boolean {
        return false
    }

    override fun setUpWidgetView(
        fragment: Fragment,
        model: ProductListState2,
        result: ShareViewActions,
        widget: ViewGroup,
        widgetAddition: ViewGroup,
    ) {
    }

    override fun setShareModelForPanelWidget(model: ProductListState2) {
        shareModel = model
    }

    /**
     * Skips the scroll while the list holds no channels.
     */
    override fun scrollToStart() {
        if (channels.isNotEmpty()) {
            recyclerView?.scrollToPosition(0)
        }
    }

    override fun needsDivider(): Boolean {
        return false
    }

    override fun createAdditionView(
        themedContext: ThemedContext,
        shareModel: ProductListState2,
        fragment: Fragment,
    ): View? {
        return null
    }

    override fun createWidgetView(
        activity: ThemedContext,
        model: ProductListState2,
        result: ShareViewActions,
        fragment: Fragment,
    ): View {
        return this
    }

    /**
     * Rebuilds the widget on every attach. The card is used only when the model's style is
     * COLLAPSE and the registry's style settings confirm it for this package. A null settings
     * entry or a null model falls through to the list layouts.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shareStyle = getShowStyle()
        if (getShowStyle() == ShowStyle.COLLAPSE && SharePanelRegistry.styleSettings?.isCollapseStyle(
                shareModel?.sharePackage
            ) == true
        ) {
            // Inflates the card layout only when its root is missing, so repeated attaches reuse
            // the existing views.
            if (findViewById<View>(R.id.mry) == null) {
                ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.dby, this, true)
            }
            recyclerView = findViewById(R.id.dcg)
            val btnExpand = findViewById<View>(R.id.du8)
            val placeLocationLayout = findViewById<View>(R.id.blc)
            val collapse = findViewById<View>(R.id.mry)
            // Recolours the card's rounded backgrounds with rootViewBgColor. Backgrounds that are
            // not a GradientDrawable keep their own colour.
            if (collapse != null) {
                val collapseBg = collapse.background
                if (collapseBg is GradientDrawable) {
                    collapseBg.setColor(rootViewBgColor)
                }
            }
            val root = findViewById<View>(R.id.abm)
            if (root != null) {
                val rootBg = root.background
                if (rootBg is GradientDrawable) {
                    rootBg.setColor(rootViewBgColor)
                }
            }
            // All size and margin tuning below runs only when the model has a style config.
            // Without one, the card keeps the dimensions from its layout file.
            val andStyleConfig = shareModel?.styleConfig
            if (andStyleConfig != null) {
                val llCollapseRoot =
                    findViewById<View>(R.id.mry)
                if (llCollapseRoot != null) {
                    val trigger =
                        llCollapseRoot.viewTreeObserver
                    if (trigger != null) {
                        // Adds a global layout listener to the card root and also passes it to
                        // ListenerUtils.register together with its listener interface type.
                        val listener = ViewLayoutDispatcher(
                            llCollapseRoot,
                            this,
                            6
                        )
                        trigger.addOnGlobalLayoutListener(listener)
                        ListenerUtils.register(
                            trigger,
                            listener,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
                }
                // Fixes the collapsed header height at 50dp.
                placeLocationLayout.layoutParams.height =
                    DimenUtils3.round(DpConverter.toPx(50))

                val shareChannelIcon = findViewById<TuxIconView?>(R.id.uba)

                if (shareChannelIcon != null) {
                    ViewUtils2.setVisibility(shareChannelIcon, View.VISIBLE)
                    val platformContext =
                        PanelContextFactory.from(getContext())
                    // Builds the share icon's background at shareIconSize by shareIconSize. A
                    // colour that fails to resolve becomes 0.
                    val shareChannelIconNewBg = IconDrawableBuilder()
                    shareChannelIconNewBg.color = ThemeResolver3.resolveColor(
                        R.attr.pm,
                        platformContext
                    )?.toInt() ?: 0
                    shareChannelIconNewBg.height =
                        andStyleConfig.shareIconSize
                    shareChannelIconNewBg.width =
                        andStyleConfig.shareIconSize
                    shareChannelIconNewBg.borderColorAttr = R.attr.a0r
                    shareChannelIcon.setBackground(
                        shareChannelIconNewBg.build(
                            platformContext
                        )
                    )
                    val shareChannelIconLp =
                        shareChannelIcon.layoutParams
                    // Vertical margins are zeroed only when the icon sits in a RelativeLayout; any
                    // other parent keeps its margins.
                    if (shareChannelIconLp is RelativeLayout.LayoutParams) {
                        shareChannelIconLp.topMargin = 0
                        shareChannelIconLp.bottomMargin = 0
                    }
                }
                val shareHint =
                    findViewById<View?>(R.id.ubt)
                if (shareHint != null) {
                    val shareHintLp =
                        shareHint.layoutParams
                    if (shareHintLp is RelativeLayout.LayoutParams) {
                        shareHintLp.addRule(
                            RelativeLayout.CENTER_VERTICAL,
                            -1
                        )
                        // Puts the hint just past the icon: 8dp plus the icon size plus the icon's
                        // own start margin. For example, 16px for 8dp, a 96px icon and a 24px
                        // margin give a 136px start margin.
                        shareHintLp.marginStart = DimenUtils3.round(
                            DpConverter.toPx(8)
                        ) + andStyleConfig.shareIconSize +
                            ((getShareChannelIconFromXml().layoutParams as? RelativeLayout.LayoutParams)?.marginStart
                                ?: 0)
                        shareHintLp.topMargin = DimenUtils3.round(DpConverter.toPx(0))
                        shareHintLp.bottomMargin = DimenUtils3.round(DpConverter.toPx(0))
                    }
                }

                val collapseLayout = findViewById<View?>(R.id.dce)

                if (collapseLayout != null) {
                    val collapseLayoutLp =
                        collapseLayout.layoutParams
                    if (collapseLayoutLp is RelativeLayout.LayoutParams) {
                        collapseLayoutLp.addRule(
                            RelativeLayout.CENTER_VERTICAL,
                            -1
                        )
                        // The preview row takes its height from channelIconSize and is centred
                        // vertically with no vertical margins.
                        collapseLayoutLp.height = andStyleConfig.channelIconSize
                        collapseLayoutLp.topMargin = DimenUtils3.round(DpConverter.toPx(0))
                        collapseLayoutLp.bottomMargin =
                            DimenUtils3.round(DpConverter.toPx(0))
                    }
                }
                val btnExpandLp =
                    btnExpand.layoutParams
                // The expand button's spacing comes from channelIconMargin at its start and a
                // fixed 4dp at its end, and applies only inside a LinearLayout.
                if (btnExpandLp is LinearLayout.LayoutParams) {
                    btnExpandLp.marginStart = andStyleConfig.channelIconMargin
                    btnExpandLp.marginEnd =
                        DimenUtils3.round(DpConverter.toPx(4))
                }

                val afterCollpaseContainer =
                    findViewById<View?>(R.id.abm)
                if (afterCollpaseContainer != null) {
                    ViewPaddingUtils.updatePadding(
                        afterCollpaseContainer,
                        0,
                        0,
                        0
                    )
                }
                // Makes each of the three preview containers a square of channelIconSize preceded
                // by channelIconMargin. Every id must resolve, because the findViewById results go
                // straight into a list of non-null views.
                for (imageView in listOf<View>(
                    findViewById(R.id.dcb),
                    findViewById(R.id.dcc),
                    findViewById(R.id.dcd)
                )) {
                    val imageViewLp =
                        imageView.layoutParams
                    if (imageViewLp is LinearLayout.LayoutParams) {
                        imageViewLp.width = andStyleConfig.channelIconSize
                        imageViewLp.height = andStyleConfig.channelIconSize
                        imageViewLp.marginStart = andStyleConfig.channelIconMargin
                    }
                }
                val shareBarRecyclerView =
                    findViewById<View?>(R.id.dcg)
                if (shareBarRecyclerView != null) {
                    ViewPaddingUtils.updatePadding(
                        shareBarRecyclerView,
                        0,
                        DimenUtils3.round(DpConverter.toPx(8)),
                        0
                    )
                }
            }

            // Icons and containers are collected in the same order, so index i of both lists is
            // the same slot. Clearing first keeps repeated attaches at three entries each.
            shareChannelIcons.clear()
            shareChannelIcons.add(findViewById<TuxIconView>(R.id.dc9))
            shareChannelIcons.add(findViewById<TuxIconView>(R.id.dc_))
            shareChannelIcons.add(findViewById<TuxIconView>(R.id.dca))

            shareChannelIconsContainers.clear()
            shareChannelIconsContainers.add(findViewById<ViewGroup>(R.id.dcb))
            shareChannelIconsContainers.add(findViewById<ViewGroup>(R.id.dcc))
            shareChannelIconsContainers.add(findViewById<ViewGroup>(R.id.dcd))

            // Previews are bound before the click handler exists, so the first frame already shows
            // the icons.
            this.bindPreviewIcons()
            btnExpand.background = getExpandIcon()
            // The handler reads shareStyle when a tap happens, so successive taps alternate
            // between expanding to contentHeight and collapsing to collapseHeight as expand and
            // collapse flip the flag.
            ViewUtils2.bindClickListener(View.OnClickListener {
                if (shareStyle == ShowStyle.COLLAPSE) {
                    expand(contentHeight)
                } else {
                    collapse(collapseHeight)
                }
            }, placeLocationLayout)
            val notePackage: BaseSharePackage? = shareModel?.sharePackage
            val isNoteArt = notePackage?.isNoteArt() ?: false
            // Uses the fixed panel width when the model asks for it and the width policy does not
            // opt out for packages where isNoteArt is true; otherwise the screen width is used.
            if (shareModel?.panelConfig?.useFixedWidth == true && SharePanelRegistry.widthPolicy?.ignoreFixedWidth(isNoteArt) != true) {
                this.setupCollapseGrid(andStyleConfig, PanelSize.width)
            } else {
                this.setupCollapseGrid(andStyleConfig, ScreenUtils3.getScreenWidth(context))
            }

        } else {
            // Compact horizontal list, chosen by the registry's compact-style check. Any other
            // case gets the plain list below.
            val useCollapseStyle = SharePanelRegistry.styleSettings?.isCompactStyle(shareModel?.sharePackage) == true
            if (useCollapseStyle) {
                if (findViewById<View>(R.id.dcg) == null) {
                    ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.dbz, this, true)
                }
                this.recyclerView = this.findViewById(R.id.dcg)

                // The collapse-style check is reused here to set the adapter's isIMShare and to
                // pick the padding and spacing rules below.
                val isNoteV2 = SharePanelRegistry.styleSettings?.isCollapseStyle(shareModel?.sharePackage) == true

                // Item width is itemWidthDp converted to pixels when the model has one, and the
                // af0 dimension otherwise.
                adapter = ShareChannelAdapter(
                    context,
                    this,
                    shareModel?.itemWidthDp?.let { DimenUtils3.round(DpConverter.toPx(it)) }
                        ?: context.resources
                            .getDimensionPixelOffset(R.dimen.af0),
                    false,
                    labelColor,
                    notePackage = shareModel?.sharePackage,
                    squareStyle = squareStyle,
                    dividerWidth = shareModel?.layoutConfig?.itemWidth ?: 0,
                    dividerHeight = shareModel?.layoutConfig?.itemHeight,
                ).apply {
                    this.isIMShare = isNoteV2
                    this.hasAnimation = this@PreviewContainerView.showing
                }
                if (isNoteV2) {
                    // 配置了间距时不再设置内边距
                    if (shareModel?.spacingConfig == null) {
                        // Pads left and right with the layout config's pair (first, then second),
                        // or 9dp on each side by default. Top and bottom padding stay at 0.
                        val p = shareModel?.layoutConfig?.padding
                            ?: Pair(DimenUtils3.round(DpConverter.toPx(9)), DimenUtils3.round(DpConverter.toPx(9)))
                        recyclerView?.setPadding(
                            p.first,
                            DimenUtils3.round(DpConverter.toPx(0)),
                            p.second,
                            DimenUtils3.round(DpConverter.toPx(0))
                        )
                    }
                    // Uses the three-part spacing decoration when a spacing config exists and a
                    // uniform 4dp decoration otherwise. Only the first attach adds it.
                    if (!initialized) {
                        recyclerView?.addItemDecoration(
                            shareModel?.spacingConfig?.let {
                                ItemSpacingDecoration15(
                                    it.startSpacing,
                                    it.middleSpacing,
                                    it.endSpacing
                                )
                            } ?: ItemSpacingDecoration(
                                ScreenUtils4.dip2Px(4f, context).toInt()
                            )
                        )
                    }
                } else {
                    // Same padding rule as above, with 7dp on each side as the default.
                    val p = shareModel?.layoutConfig?.padding
                        ?: Pair(DimenUtils3.round(DpConverter.toPx(7)), DimenUtils3.round(DpConverter.toPx(7)))
                    recyclerView?.setPadding(
                        p.first,
                        DimenUtils3.round(DpConverter.toPx(0)),
                        p.second,
                        DimenUtils3.round(DpConverter.toPx(0))
                    )
                    if (!initialized) {
                        recyclerView?.addItemDecoration(
                            ItemSpacingDecoration(
                                ScreenUtils4.dip2Px(4f, context).toInt()
                            )
                        )
                    }
                }
            } else {
                // Plain list layout, inflated only when its recycler view is not already present.
                if (findViewById<View>(R.id.dcg) == null) {
                    ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.dbr, this, true)
                }
                this.recyclerView = this.findViewById(R.id.dcg)

                adapter = ShareChannelAdapter(
                    context,
                    this,
                    context.resources
                        .getDimensionPixelOffset(R.dimen.af0),
                    false,
                    labelColor,
                    notePackage = shareModel?.sharePackage,
                    squareStyle = squareStyle
                )

            }
            // Four columns with wrap-content height, so the grid grows with its rows. Default
            // padding is 27dp on each side. On the first attach, existing decorations are reset
            // before the grid decoration is added. Nested scrolling is enabled only for the grid.
            if (useGrid) {
                layoutManager = GridLayoutManager(context, 4)
                val layoutParams = this.recyclerView?.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                recyclerView?.let { ViewUtils2.applyLayoutParams(it, layoutParams) }
                val p = shareModel?.layoutConfig?.padding
                    ?: Pair(DimenUtils3.round(DpConverter.toPx(27)), DimenUtils3.round(DpConverter.toPx(27)))
                recyclerView?.setPadding(
                    p.first,
                    0,
                    p.second,
                    0
                )

                if (!initialized) {
                    recyclerView?.let { RecyclerViewUtils.resetItemDecorations(it) }
                    recyclerView?.addItemDecoration(getGridItemDecoration())
                }
                recyclerView?.isNestedScrollingEnabled = true
            } else {
                // Single horizontal row with nested scrolling turned off.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView?.isNestedScrollingEnabled = false
            }
            recyclerView?.layoutManager = layoutManager
        }

        // Runs after every branch: the current filtered channels go into the adapter that was just
        // built, and that adapter is attached to the list.
        adapter?.setData(channels)
        recyclerView?.apply {
            adapter = this@PreviewContainerView.adapter
            SharePanelRegistry.listMonitor?.monitor(
                "share_panel_channel",
                this,
                null,
                null
            )
            // A scroll listener is added to the list on each attach.
            addOnScrollListener(ChannelScrollListener(1))
        }
        // From here on, attach-time decorations are not added again.
        initialized = true
    }

    /**
     * With fixed grid spacing enabled, returns 16dp spacing sized to the current channel count.
     * Otherwise spacing is derived from 16dp, the item width (from the layout config, or 62dp) and
     * the screen width, which is read once here and returned by the lambda.
     */
    private fun getGridItemDecoration(): ItemDecorationBase {
        val ignoreFixEmptyConfig =
            SharePanelRegistry.styleSettings?.isFixedGridSpacing(shareModel?.sharePackage) == true
        if (ignoreFixEmptyConfig) {
            val space = DimenUtils3.round(DpConverter.toPx(16))
            return GridSpacingDecoration(space, this.channels.size)
        } else {
            val screenWidth = ScreenUtils4.getScreenWidth(context)
            val itemWidth = this@PreviewContainerView.shareModel?.layoutConfig?.itemWidth
                ?: DimenUtils3.round(DpConverter.toPx(62))
            return GridSpacingDecoration10(
                DimenUtils3.round(
                    DpConverter.toPx(16)
                ),
                itemWidth,
            ) { screenWidth }
        }
    }

    /**
     * Fills the header previews from the model's channels, not from the filtered channels field.
     * Forbidden keys are dropped first, then only as many items as there are slots are kept.
     * Example: five channels with the second forbidden leave four, and the first three fill slots
     * 0 to 2. Slots past the valid count keep whatever they showed before.
     */
    fun bindPreviewIcons() {
        val channels = this@PreviewContainerView.shareModel?.channels
        val forbidChannels: (channel: PanelItem) -> Boolean = { channel ->
            ArrayUtils.isContainedIn(channel.key(), this.forbidList)
        }
        val filterChannel = channels?.filter { !forbidChannels(it) } ?: listOf()
        val validChannels = filterChannel.take(shareChannelIcons.size)
        validChannels.indices.forEach { pos ->
            validChannels[pos].getIcon(context, false)?.let {
                shareChannelIcons[pos].background = it
            } ?: run {
                validChannels[pos].prepareIcon()
                val (txt, bg) = Pair<String, Drawable?>("", null)
                val request = ImageRequests.load(txt)
                request.target = shareChannelIcons[pos]
                request.placeholder = bg
                ViewUtils2.display(request)
            }
            ViewUtils2.setVisibility(shareChannelIcons[pos], View.VISIBLE)
            // When the slot's parent is a RadiusLayout, the az dimension is passed to it as all
            // four values.
            shareChannelIcons[pos].parent?.let {
                if (it is RadiusLayout) {
                    val rd =
                        context.getResources().getDimensionPixelSize(R.dimen.az).toFloat()
                    it.LIZ(rd, rd, rd, rd)
                }
            }
            // Reports a show event for every bound slot, on each call.
            GroupShowTracker.trackShow(validChannels[pos])
            // Starts the click-to-expose and UI-load timers at most once: both get the same
            // timestamp, and only while the click-to-expose start time is still 0.
            ShareDurationRegistry.durations["click_to_expose_duration"]?.let {
                if (it.startTime == 0L) {
                    val now = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_expose_duration"]?.startTime = now
                    ShareDurationRegistry.durations["ui_load_duration"]?.startTime = now
                }
            }
            // Each slot captures its own channel, so the click reports the item that was bound to
            // that slot.
            ViewUtils2.setOnClickListener(shareChannelIcons[pos], View.OnClickListener { v ->
                this.channelListener?.onChannelClick(validChannels[pos], v)
            })
            // Full opacity is restored explicitly, because the same slot views are rebound and
            // could still carry a dimmed alpha.
            if (validChannels[pos].isDimmed()) {
                ViewUtils2.setAlpha(shareChannelIcons[pos], validChannels[pos].dimmedAlpha())
            } else {
                ViewUtils2.setAlpha(shareChannelIcons[pos], 1F)
            }
        }
    }

    /**
     * Marks the card expanded. A collapsible style hands off to the spring or animator path.
     * Otherwise a fixed sequence runs: the root height animates for 350ms while the header fades
     * out in 150ms; the header is then hidden and the grid shown, and the grid fades from 0.1 to 1
     * over another 150ms.
     */
    override fun expand(height: Int) {
        this.shareStyle = ShowStyle.EXPAND
        val styleConfig = shareModel?.styleConfig
        if (styleConfig?.collapsible == true) {
            if (styleConfig.springAnimation) {
                this.animateCollapseWithSpring(height, true)
            } else {
                this.animateCollapse(height, true)
            }
            return
        }
        val llCollapseRoot = getLlCollapseRootFromXml()
        val beforeCollapseContainer = getBeforeCollapseContainerFromXml()
        val afterCollpaseContainer = getAfterCollpaseContainerFromXml()
        // Animates from the root's current laid-out height, so a tap during a running animation
        // starts from the height reached so far.
        val heightAnim = ValueAnimator.ofInt(llCollapseRoot.height, height).apply {
            this.addUpdateListener {
                val lp = llCollapseRoot.layoutParams
                lp.height = it.animatedValue as Int
                llCollapseRoot.layoutParams = lp
            }
            this.duration = 350L
            this.interpolator = CubicBezierInterpolators.create(0.33f, 0.86f, 0.2f, 1.0f)
        }
        val beforeCollapseAnim = ObjectAnimator.ofFloat(
            beforeCollapseContainer, "alpha", 1f, 0f
        ).apply {
            this.duration = 150L
            this.interpolator = LinearInterpolator()
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    beforeCollapseContainer.visibility = View.GONE
                    afterCollpaseContainer.visibility = View.VISIBLE
                }
            })
        }
        val afterCollapseAnim = ObjectAnimator.ofFloat(
            afterCollpaseContainer, "alpha", 0.1f, 1f
        ).apply {
            this.duration = 150L
            this.interpolator = LinearInterpolator()
            this.addUpdateListener {
                afterCollpaseContainer.alpha = it.animatedValue as Float
            }
        }
        // Chaining the fades makes the grid appear only after the header is gone. The two fades
        // take 300ms together, inside the 350ms height change.
        val textAnimatorSet = AnimatorSet()
        textAnimatorSet.play(afterCollapseAnim).after(beforeCollapseAnim)
        val set = AnimatorSet()
        set.play(heightAnim).with(textAnimatorSet)
        set.start()
    }

    /**
     * Marks the card collapsed. Only a collapsible style animates here: the animator path runs
     * unless springAnimation is set.
     */
    override fun collapse(height: Int) {
        this.shareStyle = ShowStyle.COLLAPSE
        val styleConfig = shareModel?.styleConfig
        if (styleConfig?.collapsible == true) {
            if (!styleConfig.springAnimation) {
                this.animateCollapse(height, false)
                return
            }
            this.animateCollapseWithSpring(height, false)
        }
    }

    /**
     * A true value for showing means expanding. Builds one spring motion per element, all with the
     * same range: the card height from its current value to collapseHeight (driven through a
     * detached View), the share icon fade, one fade per preview icon, the grid fade, the hint
     * slide and the expand icon rotation. They are collected in animators and started together at
     * the end.
     */
    fun animateCollapseWithSpring(collapseHeight: Int, showing: Boolean) {
        val range = Range2(Dimension(322.27f), Dimension(32.31f))
        val hasHint = shareModel?.styleConfig?.showHint == true
        val showIcon = shareModel?.styleConfig?.rotateExpandIcon == true
        // 动画 收起卡片
        val llCollapseRoot = getLlCollapseRootFromXml()
        val shareCard = Releasable(
            context,
            View(context),
            MotionModel(
                CurveType.SPRING,
                range,
                listOf(MotionState("share_height_anim", HeightValue(llCollapseRoot.height, collapseHeight)))
            ),
            false
        )
        // The listener copies each animated height onto the card root.
        shareCard.addListener("share_height_anim", ViewHeightListener(llCollapseRoot))
        // Drops the previous run's motions before this run's motions are added.
        animators.clear()
        animators.add(shareCard)
        // 分享图标渐变
        if (hasHint) {
            val shareIcon = getShareChannelIconFromXml()
            val shareIconAnim = Releasable(
                context,
                shareIcon,
                if (showing) {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(
                            MotionState(
                                "share_icon_alpha_anim",
                                AlphaValue(
                                    1F,
                                    0F
                                )
                            )
                        )
                    )
                } else {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(
                            MotionState(
                                "share_icon_alpha_anim",
                                AlphaValue(
                                    0F,
                                    1F
                                )
                            )
                        )
                    )
                },
                false
            )
            shareIconAnim.addListener("share_icon_alpha_anim", ShareIconAlphaListener(shareIcon, showing))
            // When collapsing, the share icon is made visible before it fades back in.
            if (showing.not()) ViewUtils2.setVisibility(shareIcon, View.VISIBLE)
            animators.add(shareIconAnim)
        }
        // rv渐变等
        shareChannelIcons.forEachIndexed { index, view ->
            val alphaAnim = Releasable(
                context,
                view,
                if (showing) {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(
                            MotionState(
                                "channel_icon_alpha_anim_${index}",
                                AlphaValue(
                                    1F,
                                    0F
                                )
                            )
                        )
                    )
                } else {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(
                            MotionState(
                                "channel_icon_alpha_anim_$index",
                                AlphaValue(
                                    0F,
                                    1F
                                )
                            )
                        )
                    )
                },
                false
            )
            // Each preview's state key includes its slot index, so the key registered here names
            // only that slot's motion.
            alphaAnim.addListener("channel_icon_alpha_anim_$index", ChannelIconAlphaListener(view, showing))
            // When collapsing, preview icons become clickable again before they fade in.
            if (showing.not()) view.isClickable = true
            animators.add(alphaAnim)
        }
        // 内容视图渐变
        val afterCollapseContainer = getAfterCollpaseContainerFromXml()
        val afterAnim = Releasable(
            context,
            afterCollapseContainer,
            if (showing) {
                MotionModel(
                    CurveType.SPRING,
                    range,
                    listOf(
                        MotionState(
                            "after_collapse_container_alpha_anim",
                            AlphaValue(
                                0F,
                                1F
                            )
                        )
                    )
                )
            } else {
                MotionModel(
                    CurveType.SPRING,
                    range,
                    listOf(
                        MotionState(
                            "after_collapse_container_alpha_anim",
                            AlphaValue(
                                1F,
                                0F
                            )
                        )
                    )
                )
            },
            false
        )
        afterAnim.addListener("after_collapse_container_alpha_anim", AfterCollapseAlphaListener(afterCollapseContainer, showing))
        // The grid container is made visible before the fade starts in either direction.
        ViewUtils2.applyVisibility(View.VISIBLE, afterCollapseContainer)
        animators.add(afterAnim)
        // 分享标题
        if (hasHint) {
            val shareHint = getShareHintFromXml()
            // Distance from the icon's start edge to the hint's start edge, using right edges in
            // RTL. Expanding slides the hint back by that distance to where the icon was, and
            // collapsing returns it to 0. Example: a hint left of 120 and an icon left of 24 give
            // a target of -96 when expanding.
            val translationX = if (LayoutDirectionUtils.isRtl()) getShareHintFromXml().right - getShareChannelIconFromXml().right else getShareHintFromXml().left - getShareChannelIconFromXml().left
            val shareHintAnim = Releasable(
                context,
                shareHint,
                MotionModel(
                    CurveType.SPRING,
                    range,
                    listOf(
                        MotionState(
                            "share_hint_anim",
                            TranslationXValue(
                                shareHint.translationX,
                                if (showing) -translationX.toFloat() else 0F
                            )
                        )
                    )
                ),
                false
            )
            animators.add(shareHintAnim)
        }
        // 展开图标
        if (showIcon) {
            val collapseShareChannelIcon = getCollapseChannelIconFromXml()
            val anim = Releasable(
                context,
                collapseShareChannelIcon,
                if (showing) {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(MotionState("collapse_channel_icon_anim", RotationValue(0f, 180f)))
                    )
                } else {
                    MotionModel(
                        CurveType.SPRING,
                        range,
                        listOf(MotionState("collapse_channel_icon_anim", RotationValue(0f, -180f)))
                    )
                },
                false
            )
            anim.addListener(
                "collapse_channel_icon_anim",
                CollapseIconListener(collapseShareChannelIcon, showing, this)
            )
            animators.add(anim)
        } else {
            if (showing) {
                getCollapseChannelIconFromXml().background = getCollapseIcon()
            } else {
                getCollapseChannelIconFromXml().background = getExpandIcon()
            }
        }
        // All motions start in the same pass, so the height and the fades run side by side.
        animators.forEach { it.start(true) }
    }

    /**
     * Animator version of the toggle, where a true showing means expanding. The 350ms height
     * change, the 150ms header fade, the 300ms grid fade, the optional 150ms hint slide and the
     * 300ms icon rotation all start together. The set is kept in animator until it ends.
     */
    fun animateCollapse(collapseHeight: Int, showing: Boolean) {
        val hasHint = shareModel?.styleConfig?.showHint == true
        val animList = mutableListOf<Animator>()
        val set = AnimatorSet().apply {
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@PreviewContainerView.animator = null
                }
            })
        }
        // 收起/展开，高度变化
        val llCollapseRootFromXml = getLlCollapseRootFromXml()
        val mainAnim = ValueAnimator.ofInt(llCollapseRootFromXml.height, collapseHeight).apply {
            this.addUpdateListener {
                val lp = llCollapseRootFromXml.layoutParams
                lp.height = it.animatedValue as Int
                llCollapseRootFromXml.layoutParams = lp
            }
            this.duration = 350L
            this.interpolator = CubicBezierInterpolators.create(0.33f, 0.86f, 0.2f, 1.0f)
        }
        animList.add(mainAnim)
        // Header and share icon share a single alpha value, so they fade in step.
        val beforeCollapseAnim = (if (showing) ValueAnimator.ofFloat(1F, 0F) else ValueAnimator.ofFloat(0F, 1F)).apply {
            this.duration = 150L
            this.interpolator = LinearInterpolator()
            this.addUpdateListener {
                val alpha = it.animatedValue as Float
                getBeforeCollapseContainerFromXml().alpha = alpha
                if (hasHint) {
                    getShareChannelIconFromXml().alpha = alpha
                }
            }
            // This listener receives the direction and hasHint.
            this.addListener(BeforeCollapseAnimatorListener(showing, hasHint, this@PreviewContainerView))
        }
        animList.add(beforeCollapseAnim)
        val afterCollapseAnim = (if (showing) ValueAnimator.ofFloat(0F, 1F) else ValueAnimator.ofFloat(1F, 0F)).apply {
            this.duration = 300L
            this.interpolator = LinearInterpolator()
            this.addUpdateListener {
                getAfterCollpaseContainerFromXml().alpha = it.animatedValue as Float
            }
            this.addListener(object : AnimatorListenerAdapter() {
                // The grid is shown at the start only when expanding and hidden at the end only
                // when collapsing, so it stays visible for the whole fade in both directions.
                override fun onAnimationStart(animation: Animator) {
                    if (showing) {
                        getAfterCollpaseContainerFromXml().visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!showing) {
                        getAfterCollpaseContainerFromXml().visibility = View.GONE
                    }
                }
            })
        }
        animList.add(afterCollapseAnim)
        // 分享标题
        if (hasHint) {
            val translationX = if (LayoutDirectionUtils.isRtl()) {
                getShareHintFromXml().right - getShareChannelIconFromXml().right
            } else {
                getShareHintFromXml().left - getShareChannelIconFromXml().left
            }
            val hintAnim = ObjectAnimator.ofFloat(
                getShareHintFromXml(), View.TRANSLATION_X, getShareHintFromXml().translationX,
                if (showing) -translationX.toFloat() else 0F
            ).apply {
                this.duration = 150L
                this.interpolator = LinearInterpolator()
            }
            animList.add(hintAnim)
        }
        // Rotation ends by resetting to 0 and swapping the background. The final look therefore
        // comes from the drawable, not from a lasting rotation.
        if (shareModel?.styleConfig?.rotateExpandIcon == true) {
            // 旋转
            val rotationAnim = ValueAnimator.ofFloat(0f, if (showing) 180f else -180f).apply {
                this.duration = 300L
                this.interpolator = LinearInterpolator()
                this.addUpdateListener {
                    getCollapseChannelIconFromXml().rotation = it.animatedValue as Float
                }
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        getCollapseChannelIconFromXml().rotation = 0f
                        getCollapseChannelIconFromXml().background =
                            if (showing) getCollapseIcon() else getExpandIcon()
                    }
                })
            }
            animList.add(rotationAnim)
        } else if (showing) {
            getCollapseChannelIconFromXml().background = getCollapseIcon()
        } else {
            getCollapseChannelIconFromXml().background = getExpandIcon()
        }
        // All animations are started together rather than in sequence.
        set.playTogether(animList)
        set.start()
        this.animator = set
    }

    /**
     * Computes the column count and card height for the collapsible card. Without a theme config,
     * the usable width is the panel width minus 28dp. With one, it is the panel width minus 16dp,
     * twice paddingBase and 16dp again: 40dp in total, or 48dp with wide padding. Columns are
     * floor((itemGap + width) / (62dp + itemGap)), with a minimum of 1. Example at 1px per dp,
     * width 360 and gap 4: 364 / 66 = 5.5, so 5 columns.
     */
    fun setupCollapseGrid(themeConfig: ShareStyleConfig?, panelWidth: Int) {
        var horizonCount: Int
        var paddingBase = 4
        val itemGap = themeConfig?.itemGap ?: DimenUtils3.round(DpConverter.toPx(4))
        val width = if (themeConfig == null) {
            panelWidth.toDouble() - DimenUtils3.round(DpConverter.toPx(28))
        } else {
            if (SharePanelRegistry.paddingSettings?.useWidePadding(shareModel?.sharePackage) == true) {
                paddingBase = 8
            }
            panelWidth.toDouble() -
                DimenUtils3.round(DpConverter.toPx(16)) -
                DimenUtils3.round(DpConverter.toPx(paddingBase * 2)) -
                DimenUtils3.round(DpConverter.toPx(16))
        }
        horizonCount =
            floor(
                (itemGap + width) /
                    (DimenUtils3.round(DpConverter.toPx(62)) + itemGap)
            ).toInt()
        if (horizonCount < 1) {
            horizonCount = 1
        }
        // The width left over after the 62dp items is spread per column. Continuing the example:
        // 360 - 5 × 62 = 50, which is 10 per column, and the gap between items is 5 × 10 / 4 - 10
        // = 2.5.
        val realWidth =
            width - DimenUtils3.round(DpConverter.toPx(62)) * horizonCount
        val spaceWidth = realWidth / horizonCount.toDouble()
        val gapWidth =
            horizonCount * spaceWidth / (horizonCount - 1) - spaceWidth
        // Rows come from the model's channel count: 12 channels over 5 columns give ceil(2.4) = 3.
        val verticalCount =
            ceil(((shareModel?.channels?.size ?: 0) / (horizonCount * 1f)).toDouble()).toFloat()
        val measurer = LabelMeasurer()
        var addHeightSize = 0
        // 每一行只要有一个多行标签，就多加一份标签高度
        for (i in 0 until verticalCount.toInt()) {
            for (j in 0 until horizonCount) {
                val verticalIndex = i * horizonCount + j
                // Walks the filtered channels row by row. The size check skips indexes past the
                // end, and the first multi-line label in a row counts that row once.
                if (verticalIndex < channels.size && measurer.isMultiLine(channels[verticalIndex].label())) {
                    addHeightSize++
                    break
                }
            }
        }
        // For 3 rows with no multi-line labels, a collapsible style gives 58 + (204 + 32) + 12 =
        // 306dp and any other style 210 + 32 + 24 = 266dp. Each row containing a multi-line label
        // adds 14dp.
        contentHeight = if (themeConfig?.collapsible == true) {
            DimenUtils3.round(DpConverter.toPx(58 + (68 * verticalCount + (verticalCount - 1) * 16).toInt() + addHeightSize * 14 + 12))
        } else {
            DimenUtils3.round(DpConverter.toPx(70 * verticalCount + (verticalCount - 1) * 16 + 24 + addHeightSize * 14))
        }
        // Replaces any earlier adapter; attach then gives it the channels and sets it on the list.
        adapter = CollapseChannelAdapter(
            context,
            this,
            labelColor,
            shareModel?.sharePackage,
            shareModel?.styleConfig
        )
        val gridLayoutManager = GridLayoutManager(context, horizonCount)
        recyclerView?.layoutManager = gridLayoutManager
        // The spacing decoration is added only before the first attach completes.
        if (!initialized) {
            recyclerView?.addItemDecoration(
                GridSpacingItemDecoration(
                    gapWidth,
                    DimenUtils3.round(DpConverter.toPx(16)), horizonCount
                )
            )
        }
    }

    /**
     * Filters the items with filterCondition and stores the result. With isIgnoreAnimation, the
     * layout manager is rebuilt as a four-column grid or a horizontal list, the same as attach.
     * The data then goes to the current adapter, and previews are rebound only once the card
     * branch has collected its slots.
     */
    fun updateChannels(
        channels: List<PanelItem>,
        isIgnoreAnimation: Boolean,
    ) {
        this.channels = channels.filter { filterCondition(it) }
        if (isIgnoreAnimation) {
            if (useGrid) {
                layoutManager = GridLayoutManager(context, 4)
                val layoutParams = this.recyclerView?.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                recyclerView?.let { ViewUtils2.applyLayoutParams(it, layoutParams) }
                recyclerView?.setPadding(
                    DimenUtils3.round(DpConverter.toPx(27)),
                    0,
                    DimenUtils3.round(DpConverter.toPx(27)),
                    0
                )
                recyclerView?.addItemDecoration(getGridItemDecoration())
            } else {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            recyclerView?.layoutManager = layoutManager
        }
        adapter?.setData(this.channels)
        // bindPreviewIcons reads the model's channels, so the previews follow the model rather
        // than the filtered list stored above.
        if (shareChannelIcons.size > 0) bindPreviewIcons()
    }

    override fun isWidgetEnabled(): Boolean {
        return ShareGuard.isEnabled(shareModel)
    }

    override fun getLayoutPriority(): LayoutPriority {
        // Falls back to MIDDLE when there is no model or the model has no priority.
        return shareModel?.layoutPriority ?: LayoutPriority.MIDDLE
    }

    override fun bindRecyclerView(
        activity: Context,
        rootView: RecyclerView,
        shareModel: ProductListState2,
        result: ShareViewActions,
        lifecycle: Fragment,
    ) {
    }

}
