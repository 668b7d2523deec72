/*
 * A feed card view that shows an amber alert: it parses the alert from the feed item, lays out the
 * photos of the missing children and suspects, wires sharing and long-press actions, and plays
 * background music while the card is on screen. `bindAweme` drives rendering. It parses the JSON
 * and calls `setupView`, then `renderPersonImages`, which calls `renderGallery` or starts
 * background-color extraction. The card root starts invisible and is shown only by `renderGallery`
 * or by the color callback. Visibility callbacks (`onShown`, `onResumed`, the dismiss methods,
 * `releaseMusic`, detach) share the timestamp and flag fields that drive view/dismiss reporting
 * and the music player's lifecycle.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.model.AmberAlertCardInfo
import com.ss.android.ugc.aweme.compliance.api.model.PersonInfo
import com.ss.android.ugc.aweme.compliance.protection.amberalert.photopager.AmberAlertImageCell
import com.ss.android.ugc.aweme.compliance.protection.amberalert.share.AmberAlertShareConfiguration
import com.ss.android.ugc.aweme.compliance.protection.amberalert.share.AmberAlertSharePackage
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R

/**
 * Card view whose layout variant is chosen at construction time by `inflateBinding`; callers are
 * expected to call `bindAweme` before the card can become visible.
 */
class AmberAlertCardView2(context: Context, attrs: AttributeSet?, defStyle: Int) : AbstractCardView(context, attrs, defStyle) {

    /**
     * Parsed alert for the current feed item; stays null when the item carries no card status or
     * its JSON fails to parse, and every reporter and listener tolerates that null.
     */
    private var amberAlertInfo: AmberAlertCardInfo? = null
    private var pagerAbility: IViewPagerComponentAbility? = null

    companion object {
        /**
         * Total photo count across all children and suspects, with null lists or null image lists
         * counting as zero; for example, children with 3 and 1 images plus a suspect with null
         * images gives 4.
         */
        @JvmStatic
        fun countImages(cardInfo: AmberAlertCardInfo?): Int {
            if (cardInfo == null) return 0
            var total = 0
            
            cardInfo.children?.forEach { child ->
                total += child.images?.size ?: 0
            }
            
            cardInfo.suspects?.forEach { suspect ->
                total += suspect.images?.size ?: 0
            }
            
            return total
        }

        /**
         * Builds gallery items from people; a single person contributes all of their images, while
         * several people contribute only their first image each, so persons [a1, a2] and [b1]
         * yield [a1, b1].
         */
        @JvmStatic
        fun toImageItems(vararg persons: PersonInfo): List<AmberAlertImageData> {
            val items = mutableListOf<AmberAlertImageData>()
            
            // Zero persons falls to the else branch and returns an empty list.
            if (persons.size == 1) {
                persons.first().images?.forEach { url ->
                    items.add(AmberAlertImageData(url))
                }
            } else {
                // `first()` throws on an empty image list; from `bindAweme` that exception is
                // caught and the card is hidden.
                persons.forEach { person ->
                    person.images?.first()?.let { url ->
                        items.add(AmberAlertImageData(url))
                    }
                }
            }
            
            return items
        }
    }

    val viewManager: ActivityWrapper by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWrapper()
    }

    /**
     * The first read inflates the layout; the `init` block reads it, so inflation happens during
     * construction.
     */
    val binding: AmberAlertBindings by lazy(LazyThreadSafetyMode.NONE) {
        inflateBinding()
    }

    private val _binding: ItemBinding2 by ViewBindingDelegate(ItemBinding2::bind)
    private val _binding2: ExtendedBinding by ViewBindingDelegate(ExtendedBinding::bind)

    /**
     * Reads the integer setting keyed "amber_alert_redesign" (default 0). Value 1 inflates layout
     * `bg5` into this view and wraps `_binding`; any other value inflates `bg6` and wraps
     * `_binding2`, so only one of the two view-binding delegates matches the inflated layout.
     */
    fun inflateBinding(): AmberAlertBindings {
        val version = SettingsProvider.primaryProvider()
            .getInt(31744, 0, "amber_alert_redesign", true)
        
        return if (version == 1) {
            ViewUtils2.inflate(
                R.layout.bg5,
                ViewUtils2.layoutInflaterOf(context),
                this as ViewGroup
            )
            AmberAlertBindingsV1(_binding)
        } else {
            ViewUtils2.inflate(
                R.layout.bg6,
                ViewUtils2.layoutInflaterOf(context),
                this as ViewGroup
            )
            AmberAlertBindingsImpl(_binding2)
        }
    }

    /**
     * Registers `AmberAlertImageCell` as the pager's cell type, then wires the click listeners and
     * a page-change callback that calls `onShown` on each page change; the page index passed to
     * `onShown` is not otherwise used.
     */
    private fun setupView(cardInfo: AmberAlertCardInfo?) {
        // Reading this lazy property forces its `Tracker` to be created at this point.
        imageManager
        this.binding.pager().apply {
            viewItemOperator.bind(AmberAlertImageCell::class.java)
        }
        setupClickListeners(cardInfo)
        setupImagePagerListener { position ->
            onShown(position)
        }
    }

    private val imageManager: Tracker by lazy(LazyThreadSafetyMode.NONE) {
        Tracker(context)
    }

    /**
     * The share button gets a listener only when the card info, its `contentPb` and the parsed
     * template are all non-null; the long-press listener on the share group is always installed,
     * even with null info.
     */
    private fun setupClickListeners(cardInfo: AmberAlertCardInfo?) {
        val manager = viewManager
        val button = binding.actionButton()
        // Analytics params are built on each click rather than once, so a null card info just
        // yields null.
        val onShareClick = {
            cardInfo?.let { AmberAlertEvents.INSTANCE.buildParams(it) }
        }
        
        if (cardInfo != null) {
            val contentPb = cardInfo.contentPb
            if (contentPb != null) {
                val template: BaseTemplate? = TemplateDecoder.parseTemplate(2000, contentPb)
                
                if (template != null) {
                    // The base event params are copied into a mutable map, and `putAll` overwrites
                    // any existing keys named `specific_page`, `event_name` or `share_type`.
                    val eventParams = AmberAlertEvents.INSTANCE.buildParams(cardInfo).params.toMutableMap()
                    eventParams.putAll(
                        MapUtilsKt.mapOfPairs(
                            Pair("specific_page", "feed_card"),
                            Pair("event_name", "tt_amber_alert_share_initiated"),
                            Pair("share_type", "internal_messaging")
                        )
                    )
                    
                    // The merged params travel as a JSON string inside the message parcel.
                    val eventJson = GsonHelper2.toJson(eventParams)
                    val messageParcel = SendMessageEventParcel(
                        "homepage_hot",
                        null, null, null, null,
                        eventJson,
                        30
                    )
                    
                    val sendTask = SendMessageTemplateTask(
                        "pns_amber_alert",
                        template,
                        messageParcel,
                        null, false, 24
                    )
                    
                    val parcelable = SendMessageTemplateParcelable()
                    parcelable.templateTask = sendTask
                    // The share title is the alert's detail-page link passed through the URL
                    // builder.
                    parcelable.shareTitle = UrlBuilder3(cardInfo.detailPageLink).build()
                    
                    SharePackage(parcelable)
                    val alertPackage = AmberAlertSharePackage(
                        parcelable,
                        cardInfo
                    )
                    
                    val shareChannel = AmberAlertShareConfiguration.DEFAULT
                    // Clickability is enabled only on this successful path; otherwise the button
                    // keeps its layout default.
                    button.isClickable = true
                    
                    ViewUtils2.setClickListener(button, View.OnClickListener {
                        manager.handleShareClick(
                            onShareClick,
                            alertPackage,
                            shareChannel
                        )
                    })
                }
            }
        }
        
        val detailManager = viewManager
        val group: ViewGroup = binding.shareGroup()
        val detailLink = cardInfo?.detailPageLink
        val onDetailClick = {
            cardInfo?.let { AmberAlertEvents.INSTANCE.buildParams(it) }
        }
        
        // A long press forwards the detail link, which may be null, a lazy params builder and the
        // group itself to the view manager, which supplies the listener's return value.
        ViewUtils2.setLongClickListener(group, View.OnLongClickListener {
            detailManager.handleLongClick(
                detailLink,
                onDetailClick,
                group
            )
        })
    }

    /**
     * Adds a pager callback that forwards page changes to `callback`; it is registered once per
     * `setupView` call.
     */
    private fun setupImagePagerListener(callback: (Int) -> Unit) {
        binding.pager().registerOnPageChangeCallback(
            PageChangeListener19(callback, 0)
        )
    }

    private val colorManager: ScopedContext? by lazy(LazyThreadSafetyMode.NONE) {
        ScopedContext(context, context)
    }
    
    private val galleryManager: ImageLoadHelper by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoadHelper(context)
    }
    
    private val musicManager: AmberAlertMusicManager? by lazy(LazyThreadSafetyMode.NONE) {
        AmberAlertMusicManager(context, this)
    }
    
    /**
     * Host activity resolved from the fragment in `bindAweme`.
     */
    private var hostActivity: HostActivity? = null
    /**
     * Ensures the storage helper is told about this alert at most once per view instance.
     */
    private var alertRecorded = false
    /**
     * Start of the current viewing period in milliseconds; view and dismiss events report the time
     * elapsed since it.
     */
    private var viewTimestamp = 0L
    /**
     * Prevents a second dismiss event when `onDismissedByUser` is followed by `onDismissed`;
     * nothing in this class clears it.
     */
    private var dismissReported = false
    /**
     * True means the next `onShown` creates a fresh music player instead of resuming;
     * `releaseMusic` and detach set it back.
     */
    private var firstShown = true

    /**
     * The card starts hidden, so an alert that fails to parse or has no children never shows a
     * blank card.
     */
    init {
        ViewUtils2.setViewVisibility(View.INVISIBLE, binding.root)
    }

    /**
     * Parses the alert from the feed item's card status, configures listeners and renders images
     * and text. Any exception while rendering is logged and leaves the root invisible.
     */
    fun bindAweme(fragment: Fragment, aweme: Aweme) {
        hostActivity = FragmentUtils.activityOf(fragment)
        
        amberAlertInfo = aweme.cardInsertInfo
            ?.cardInsertStatus
            ?.let { json ->
                try {
                    // Parse failures, including any `Throwable`, are logged and turn into a null
                    // alert rather than propagating.
                    GsonHelper2.fromJsonElement(json, AmberAlertCardInfo::class.java)
                } catch (e: Throwable) {
                    StringBuilderUtils.logError(
                        StringBuilderUtils.newStringBuilder()
                            .append("parseAweme() error: ")
                            .append(e)
                    )
                    null
                }
            }
        
        // Runs even when the alert is null, so listeners exist but carry no data.
        setupView(amberAlertInfo)
        
        amberAlertInfo?.let { info ->
            val children = info.children
            val suspects = info.suspects
            
            try {
                // Rendering requires at least one child; suspects alone are not enough.
                if (children != null && children.isNotEmpty()) {
                    renderPersonImages(children, suspects)
                    
                    val source = info.source
                    // Summary and title are filled only when both source and summary are present;
                    // otherwise the layout's default texts stay.
                    if (source != null) {
                        val summary = info.summary
                        if (summary != null) {
                            val content = AmberAlertContentModel(summary, source)
                            val manager = viewManager
                            
                            binding.apply {
                                summaryView().text = content.summary
                                // The title comes from a format string resource with the source as
                                // its argument.
                                titleView().text = StringUtils6.format(
                                    R.string.d9p,
                                    content.source
                                )
                            }
                        }
                    }
                } else {
                    // Hidden rather than removed, so the view keeps its layout space.
                    ViewUtils2.setViewVisibility(View.INVISIBLE, binding.root)
                }
            } catch (e: Exception) {
                // Catches exceptions from `renderPersonImages`, for example `first()` on an empty
                // image list.
                StringBuilderUtils.logError(
                    StringBuilderUtils.newStringBuilder()
                        .append("renderAlertCard() error: ")
                        .append(e)
                )
                ViewUtils2.setViewVisibility(View.INVISIBLE, binding.root)
            }
        }
        
        // Stored for later use, resolved from the fragment.
        pagerAbility = AwemeFilter2.filterFragment(fragment)
    }

    /**
     * Picks one of three layouts by the counts of children and suspects, then appends a rotated,
     * tinted icon to the status text.
     */
    fun renderPersonImages(children: List<PersonInfo>, suspects: List<PersonInfo>?) {
        when {
            // One child and one suspect with at least one photo: a two-image gallery built from
            // each one's first image.
            children.size == 1 && 
                suspects != null && suspects.size == 1 && 
                suspects.first().images != null && 
                suspects.first().images!!.isNotEmpty() -> {
                
                renderGallery(toImageItems(children.first(), suspects.first()))
                val manager = this.viewManager
                ViewUtils2.setVisibilityOfView(binding.contentView(), View.VISIBLE)
            }
            // One child, with or without unusable suspect data: that child's photos go into the
            // pager directly, and the card waits for background-color extraction before showing.
            children.size == 1 -> {
                val items = toImageItems(children.first())
                imageManager
                val manager = binding.pager().viewItemOperator.state
                // Items are pushed into the pager's state; `renderGallery` is not called on this
                // path.
                manager.setItems(items, null)
                
                if (items.size > 1) {
                    // 为多张图片创建页码指示点
                    val indicatorManager = viewManager
                    val pager = binding.pager()
                    val indicatorLayout: LinearLayout = binding.indicatorContainer()
                    // Keeps the selected dot in step with the page as the user swipes.
                    pager.registerOnPageChangeCallback(IndicatorPageCallback(indicatorManager, indicatorLayout))
                    // The dot count is read back from the pager state, which was filled just
                    // above.
                    val count = pager.viewItemOperator.state.itemCount()
                    try {
                        // Old dots are cleared first, so rebinding does not stack a second row.
                        ViewUtils2.clearChildren(indicatorLayout)
                        val layoutContext = indicatorLayout.context
                        val dotSize = layoutContext.resources.getDimensionPixelSize(R.dimen.so)
                        val dotSpacing = layoutContext.resources.getDimensionPixelSize(R.dimen.sp)
                        for (index in 0 until count) {
                            val dot = View(layoutContext)
                            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
                            // Every dot except the first gets a start margin, so spacing falls
                            // only between dots.
                            if (index > 0) {
                                params.marginStart = dotSpacing
                            }
                            ViewUtils2.applyLayoutParams(dot, params)
                            dot.setBackgroundResource(R.drawable.bex)
                            // The first page is selected initially, matching the pager's starting
                            // position.
                            dot.isSelected = index == 0
                            indicatorLayout.addView(dot)
                        }
                    } catch (e: Resources.NotFoundException) {
                    }
                }
                
                // Throws if the child has no images; `bindAweme` catches this and hides the card.
                val firstImage = items.first()
                val colorManager = colorManager
                if (colorManager != null) {
                    // Invoked when extraction finishes; it is the only point where this path makes
                    // the card visible.
                    val onColorReady = { color: Int ->
                        binding.root.setBackgroundColor(color)
                        ViewUtils2.setViewVisibility(View.VISIBLE, binding.root)
                    }
                    // Tunes the default stops of the background-color builder's config before
                    // extraction.
                    val config = BackgroundColorConfigBuilder().config
                    config.startStops[0] = 0.7f
                    config.startStops[1] = 0.7f
                    config.endStops[0] = 0.7f
                    config.endStops[1] = 0.9f
                    config.midStops[1] = 0.25f
                    config.midStops[2] = 0.35f
                    val colorTask = BackgroundColorTask(config, colorManager, onColorReady, null)
                    val request = ImageRequests.load(firstImage.url)
                    request.callerContext = colorManager.context
                    request.sizeLevel = ImageSizeLevel.SMALL
                    // Fetches a small bitmap of the first image, and the listener hands it to the
                    // color task.
                    request.fetchBitmap(BitmapColorListener(colorManager, colorTask, 0))
                } else {
                    // Without a color context, the card is shown at once with its default
                    // background.
                    ViewUtils2.setViewVisibility(View.VISIBLE, binding.root)
                }
            }
            else -> {
                // Two or more children: a gallery of each child's first image; suspects are not
                // shown in this case.
                val personArray = children.toTypedArray()
                renderGallery(toImageItems(*personArray))
                val manager = this.viewManager
                // Only this branch replaces the status text, before the icon is appended below.
                binding.statusView().setText(R.string.d9r)
            }
        }
        
        // 设置状态文本图标
        val manager = viewManager
        val statusView: TuxTextView = binding.statusView()
        val text = statusView.text
        // A trailing space is appended so the icon span has one character to replace.
        val builder = SpannableStringBuilder(text).append(" ")
        val drawable: Drawable? = DrawableHelper.getDrawable(statusView.context, R.drawable.dcq)
        if (drawable != null) {
            // `fromDegrees` and `toDegrees` are both 180, so the icon is drawn upside down
            // whatever its level.
            val arrow = RotateDrawable()
            arrow.setDrawable(drawable)
            arrow.setFromDegrees(180.0f)
            arrow.setToDegrees(180.0f)
            arrow.setPivotX(0.5f)
            arrow.setPivotY(0.5f)
            arrow.setPivotXRelative(true)
            arrow.setPivotYRelative(true)
            // 10000 is the top drawable level, the end of the rotation range.
            arrow.setLevel(10000)
            // The icon is 24dp square; an image span needs explicit bounds to size itself.
            arrow.setBounds(
                0,
                0,
                DimenUtils3.toPixelSize(DpConverter.toPx(24)),
                DimenUtils3.toPixelSize(DpConverter.toPx(24))
            )
            // Tint color comes from a theme attribute, with a fixed fallback when the attribute is
            // unset; the array is recycled right after reading.
            val array: TypedArray = statusView.context.obtainStyledAttributes(intArrayOf(R.attr.a0r))
            val color = array.getColor(0, -16777216)
            array.recycle()
            DrawableTintHelper.setTint(arrow, color)
            val padding = DimenUtils3.toPixelSize(DpConverter.toPx(4))
            val span = CenteredImageSpan(arrow, padding)
            // The span covers only the last character, the space appended above.
            val start = builder.length - 1
            val end = builder.length
            try {
                // Span errors are swallowed; the text is still set, ending in a plain space.
                builder.setSpan(span, start, end, 33)
            } catch (e: Throwable) {
            }
            // Assigned on every call, including when the span failed.
            statusView.text = builder
        }
    }

    /**
     * Lays out a photo grid when there is more than one image, then styles the redesigned binding
     * and shows the card. With zero or one image only the styling and visibility steps run.
     */
    fun renderGallery(images: List<AmberAlertImageData>) {
        val manager = this.galleryManager
        val binding = this.binding
        val contentLayout: ConstraintLayout = binding.container()
        
        // A single image gets no grid.
        if (images.size > 1) {
            ViewUtils2.attachView(binding.pager(), contentLayout)
            
            // 设置容器布局参数
            LayoutParamsHelper.layoutParamsOf(contentLayout)?.let { params ->
                params.dimensionRatio = "390:395"
            }
            
            // Exactly three images use a dedicated layout with three fixed slots filled from
            // indices 0, 1 and 2.
            if (images.size == 3) {
                // 3张图片特殊布局
                val layoutInflater = ViewUtils2.layoutInflaterOf(contentLayout.context)
                val view = ViewUtils2.inflateChild(layoutInflater, R.layout.bg1, contentLayout, false)
                
                // Inserting at index 0 puts the grid first in drawing order, behind the
                // container's other children.
                contentLayout.addView(view, 0)
                
                ImageLoadHelper.loadCenterCropImage(
                    view.findViewById(R.id.kpz),
                    ListProtector.get(images, 0)
                )
                ImageLoadHelper.loadCenterCropImage(
                    view.findViewById(R.id.kq4),
                    ListProtector.get(images, 1)
                )
                ImageLoadHelper.loadCenterCropImage(
                    view.findViewById(R.id.kq7),
                    ListProtector.get(images, 2)
                )
            } else {
                // 通用多图布局
                val layoutInflater = ViewUtils2.layoutInflaterOf(contentLayout.context)
                val view = ViewUtils2.inflateChild(layoutInflater, R.layout.bg0, contentLayout, false)
                
                contentLayout.addView(view, 0)
                
                val referenceLayout = view.findViewById<ReferenceLayout>(R.id.iqj)
                // The generic layout has six slots, so images past the sixth are not shown.
                val imageViews = ListUtils9.listOf(
                    view.findViewById<SmartImageView>(R.id.kpt),
                    view.findViewById<SmartImageView>(R.id.kpu),
                    view.findViewById<SmartImageView>(R.id.kpv),
                    view.findViewById<SmartImageView>(R.id.kpw),
                    view.findViewById<SmartImageView>(R.id.kpx),
                    view.findViewById<SmartImageView>(R.id.kpy)
                )
                
                // 加载图片并设置可见性
                imageViews.forEachIndexed { index, imageView ->
                    if (index < images.size) {
                        ViewUtils2.setChildVisibility(View.VISIBLE, imageView)
                        ImageLoadHelper.loadCenterCropImage(
                            imageView,
                            ListProtector.get(images, index)
                        )
                    } else {
                        ViewUtils2.setChildVisibility(View.GONE, imageView)
                    }
                }
                
                // 设置每行最大元素数
                referenceLayout.setMaxElementsWrap(
                    when (images.size) {
                        // Two or four images form two per row; five, six or more wrap at three.
                        2, 4 -> 2
                        5, 6 -> 3
                        else -> 3
                    }
                )
                
                // 设置可见图片的宽高比
                val visibleImages = mutableListOf<View>()
                for (imageView in imageViews) {
                    if (imageView.visibility == View.VISIBLE) {
                        visibleImages.add(imageView)
                    }
                }
                
                visibleImages.forEachIndexed { index, view ->
                    val layoutParams = LayoutParamsHelper.layoutParamsOf(view)
                    // Ratios by count: 2 gives two tall half-width tiles; 5 gives a row of three
                    // narrow tiles and then two wider ones; 6 gives two rows of three; 4 or more
                    // than 6 use the wider tile.
                    layoutParams?.dimensionRatio = when (images.size) {
                        2 -> "195:395"
                        5 -> {
                            if (index < 3) "130:198" else "195:197.5"
                        }
                        6 -> "130:198"
                        else -> {
                            // 默认比例
                            "195:197.5"
                        }
                    }
                }
                
                // Only visible slots are referenced, so hidden slots take no space in the wrapping
                // layout.
                referenceLayout.setReferencedIds(
                    ListUtils10.toIntArray(visibleImages.map { it.id })
                )
            }
        }
        
        // 设置背景和UI元素
        val manager1 = this.viewManager
        val binding1 = this.binding
        
        (binding1 as? AmberAlertBindingsImpl)?.let { impl ->
            impl.apply {
                // These rows, the gradient and the margin apply only to the redesigned binding;
                // the other binding skips this block.
                ViewUtils2.changeVisibility(View.VISIBLE, holder.titleRow)
                ViewUtils2.changeVisibility(View.VISIBLE, holder.summaryRow)
                ViewUtils2.changeVisibility(View.VISIBLE, holder.dividerRow)
                
                (holder.backgroundView.background as? GradientDrawable)?.let { drawable ->
                    drawable.apply {
                        // Gradient from transparent, across the upper two thirds, to a fixed
                        // opaque color at the bottom.
                        colors = intArrayOf(
                            0,
                            0,
                            ColorProtector.parseColor("#FF261B13")
                        )
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    }
                }
                
                // The indicator row is pushed 99dp down from its top constraint.
                LayoutParamsHelper.layoutParamsOf(holder.indicatorRow)?.let { params ->
                    params.topMargin = DimenUtils3.toPixelSize(
                        DpConverter.toPx(99)
                    )
                }
            }
        }
        
        // Shows the card on every call, including when there is only one image.
        ViewUtils2.setViewVisibility(View.VISIBLE, binding1.root)
    }

    /**
     * Called on each pager page change. It notes the alert in storage once per instance, reports a
     * view event, and starts or resumes music.
     */
    fun onShown(position: Int) {
        if (!alertRecorded) {
            amberAlertInfo?.let { info ->
                val keva: Keva = AmberAlertStorageHelper.storage
                val alertId = info.alertId
                AmberAlertStorageHelper.loadStorage(
                    info.lastUpdateTime,
                    alertId
                )
                // Set only when the alert is non-null, so a later bind with valid info can still
                // record.
                alertRecorded = true
            }
        }
        
        // The elapsed time is passed as a lambda so `report` computes it when needed.
        AmberAlertEvents.INSTANCE.report(
            amberAlertInfo,
            "tt_amber_alert_view"
        ) { System.currentTimeMillis() - viewTimestamp }
        
        // The reset follows the report so that a duration taken during the call spans from the
        // previous timestamp.
        viewTimestamp = System.currentTimeMillis()
        
        // The first show builds a player, attaches listeners and launches a job on the main
        // dispatcher that resumes music when it completes; later shows only resume.
        if (firstShown) {
            musicManager?.let { manager ->
                val player = MusicPlayer2("amber_alert_music")
                manager.player = player
                player.onPrepare(MusicPrepareListener)
                manager.player?.onError(MusicErrorListener)
                manager.player?.onComplete(MusicCompleteListener)
                
                val musicId = manager.musicId
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.create(Dispatchers2.main),
                    null,
                    null,
                    MusicHolderJob(
                        musicId,
                        manager,
                        0.5f,
                        { manager.resumeMusic() },
                        null
                    ),
                    3
                )
            }
            firstShown = false
        } else {
            // Reached after the player exists; if it was released, `firstShown` is already true
            // again and the first branch runs instead.
            musicManager?.resumeMusic()
        }
    }

    /**
     * Restarts the viewing period, so time spent in the background is not counted in the next
     * reported duration.
     */
    fun onResumed() {
        viewTimestamp = System.currentTimeMillis()
        musicManager?.resumeMusic()
    }

    /**
     * Reports the dismissal at once and marks it reported, then pauses music on the IO dispatcher
     * within the manager's scope.
     */
    fun onDismissedByUser() {
        AmberAlertEvents.INSTANCE.report(
            amberAlertInfo,
            "tt_amber_alert_dismiss"
        ) { System.currentTimeMillis() - viewTimestamp }
        dismissReported = true
        
        musicManager?.let { manager ->
            CoroutineLauncher4.launch(
                manager.scope,
                IoDispatcher.io(),
                null,
                MusicPauseJob(manager, null),
                2
            )
        }
    }

    /**
     * Always pauses music, but reports a dismiss event only when `onDismissedByUser` has not
     * already done so.
     */
    fun onDismissed() {
        musicManager?.let { manager ->
            CoroutineLauncher4.launch(
                manager.scope,
                IoDispatcher.io(),
                null,
                MusicPauseJob(manager, null),
                2
            )
        }
        
        if (!dismissReported) {
            AmberAlertEvents.INSTANCE.report(
                amberAlertInfo,
                "tt_amber_alert_dismiss"
            ) { System.currentTimeMillis() - viewTimestamp }
            dismissReported = true
        }
    }

    /**
     * Launches the stop job, not the pause job used by the dismiss paths, on the IO dispatcher.
     */
    fun pauseMusic() {
        musicManager?.let { manager ->
            CoroutineLauncher4.launch(
                manager.scope,
                IoDispatcher.io(),
                null,
                MusicStopJob(manager, null),
                2
            )
        }
    }

    fun resumeMusic() {
        musicManager?.resumeMusic()
    }

    /**
     * Stops the music asynchronously, then releases and drops the player right away, so the next
     * `onShown` builds a new one.
     */
    fun releaseMusic() {
        musicManager?.let { manager ->
            CoroutineLauncher4.launch(
                manager.scope,
                IoDispatcher.io(),
                null,
                MusicStopJob(manager, null),
                2
            )
            manager.player?.release()
            manager.player = null
        }
        firstShown = true
    }

    /**
     * Same teardown as `releaseMusic`, so a view that is later reattached starts its music from
     * scratch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        musicManager?.let { manager ->
            CoroutineLauncher4.launch(
                manager.scope,
                IoDispatcher.io(),
                null,
                MusicStopJob(manager, null),
                2
            )
            manager.player?.release()
            manager.player = null
        }
        firstShown = true
    }
}
