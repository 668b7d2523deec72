/*
 * Renders the banner strip at the top of a gift panel, with an icon, a scrolling message and an
 * optional arrow, in one of several preset looks or from a server-supplied GiftPanelBanner. Each
 * show method resets the background and click handler through resetBackground, sizes the icon,
 * styles and fills the text, then restarts the text scroll; setData builds the look from banner
 * fields instead. loadBanner may fetch the text asynchronously and keeps the subscription in
 * disposable, which is disposed when a new load starts and when the view is detached. hasBgColors
 * and the arrow's visibility together decide isPlainStyle, which setData reads after it sets both.
 */
package app.ui

import app.callbacks.MultiRunnable
import app.callbacks.MultiClickListener
import Y.ConsumerDispatcher2
import Y.LiveCallbackConsumer2
import Y.TranslationErrorConsumer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import kotlin.jvm.functions.Function0

class GiftPanelBannerView : ConstraintLayout, Toggleable3 {
    /**
     * True only after setData has accepted a non-empty bgColors list; resetBackground and an empty
     * list set it back to false.
     */
    var hasBgColors = false
    /**
     * Set false on attach and true on detach by the window lifecycle callbacks.
     */
    var isDetached = false
    val iconView: ImageView
    val arrowView: ImageView
    val messageText: ScalableTextView2

    constructor(context: Context, set: AttributeSet) : this(context, set, 0)
    /**
     * The layout is inflated into this view before the three children are looked up, so the child
     * fields are filled as soon as construction ends.
     */
    constructor(context: Context, set: AttributeSet, i: Int) : super(context, set, i) {
        inflate(context, R.layout.hxo, this)
        this.iconView = findViewById(R.id.m1j)
        this.arrowView = findViewById(R.id.vwv)
        this.messageText = findViewById(R.id.ih3)
    }

    // Plain style: no custom background colors and the arrow is not visible.
    override fun isPlainStyle(): Boolean {
        return !hasBgColors && arrowView.visibility != 0
    }
    /**
     * The current banner-text subscription, or a DisposableBag placeholder when nothing is
     * pending; replaced on each remote loadBanner call.
     */
    var disposable: SubscriptionHandle? = null
    /**
     * Cancels any running text animation, waits l milliseconds, fades the text to fully
     * transparent over 300 ms, then passes the new sequence and the same interpolator to the end
     * action.
     */
    fun fadeOutText(sequence: CharSequence, l: Long) {
        messageText.animate().cancel()
        val interpolator = DecelerateInterpolator2()
        val textView = this.messageText
        textView.animate()
            .setInterpolator(interpolator)
            .setStartDelay(l)
            .alpha(0.0f).setDuration(300).withEndAction(
                MultiRunnable(
                    textView,
                    sequence,
                    interpolator,
                    8
                )
            ).start()
    }
    /**
     * The icon is fixed at 24 dp with no start margin and the arrow is gone, so with the default
     * background from resetBackground this layout counts as plain style.
     */
    fun showTextBanner(s: String?) {
        resetBackground()
        ViewUtils5.setVisibility(0, this.iconView)
        ViewUtils5.setVisibility(8, this.arrowView)
        ViewUtils5.setStartOffset(this.messageText, 0)
        val imageView = this.iconView
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewHider.dpToPx(24)
        layoutParams.width = ViewHider.dpToPx(24)
        layoutParams.marginStart = 0
        ViewUtils5.setLayoutParams(imageView, layoutParams)
        this.messageText.applyStyle(R.style.a7j)
        val textView = this.messageText
        textView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.caw, textView))
        // The asset group is chosen by a host setting between the two keys before the icon file is
        // loaded from it.
        val iconGroup = HostSettingStringSelector.pickByHostSetting("tiktok_live_link_mic", "tiktok_live_revenue_demand_1")
        ImageLoader9.loadAssetIcon(
            this.iconView, iconGroup,
            "ttlive_match_gift_banner_icon.png"
        )
        this.messageText.setText(s)
        this.messageText.setHorizontalFadingEdgeEnabled(true)
        // Drawing is re-enabled so the horizontal fading edge set on the line before can be
        // painted.
        this.messageText.setWillNotDraw(false)
        DescScrollHelper.restartScroll(this.messageText)
    }
    /**
     * Replaces any listener set by setBannerClickListener with a shared empty one, so a preset
     * banner must set its click handler again after calling this.
     */
    fun resetBackground() {
        val clickListener = EmptyClickListenerB.instance
        ViewUtils5.setOnClickListener(this, clickListener)
        setBackgroundResource(R.drawable.dui)
        this.hasBgColors = false
    }
    /**
     * With a remote text source, the text arrives through BannerViewConsumer; otherwise it is read
     * synchronously from TextPatternCache and shown by showTextBanner.
     */
    fun loadBanner() {
        if (TextPatternCache.getInstance().useRemoteSource()) {
            val disposable = this.disposable
            // Disposing the earlier subscription first keeps a slow earlier load from overwriting
            // the banner after a newer one starts.
            if (disposable != null) disposable.dispose()
            val patternCache = TextPatternCache.getInstance()
            val consumer = BannerViewConsumer(this, 6)
            val newDisposable: SubscriptionHandle
            if (patternCache.useRemoteSource()) {
                // The config cache singleton is created on first use.
                if (ConfigCache2.instance == null) {
                    ConfigCache2.instance = ConfigCache2()
                }
                val configCache = ConfigCache2.instance
                // Look the banner text up in both caches before loading it in the background.
                val cached: Any? = if (configCache.values.containsKey("pm_mt_match_gift_option_gift_panel_banner")) {
                    configCache.values["pm_mt_match_gift_option_gift_panel_banner"]
                } else if ((configCache.pendingValues as ConcurrentHashMap<*, *>).containsKey("pm_mt_match_gift_option_gift_panel_banner")) {
                    (configCache.pendingValues as ConcurrentHashMap<*, *>)["pm_mt_match_gift_option_gift_panel_banner"]
                } else {
                    null
                }
                if (cached != null) {
                    // On the main thread a cached value is delivered at once and a placeholder is
                    // stored so onDetachedFromWindow still has something to dispose.
                    if (Looper.getMainLooper().thread === ViewUtils5.currentThread()) {
                        consumer.accept(cached)
                        this.disposable = DisposableBag()
                        return
                    }
                    // Off the main thread the cached value is re-emitted on the main scheduler, so
                    // view work never runs on a background thread.
                    this.disposable = Observable4.just(cached)
                        .observeOn(MainScheduler2.mainThread())
                        .subscribe(ConsumerDispatcher2(4), TranslationErrorConsumer(0))
                    return
                }
                // Nothing cached: BannerSupplier reads the value on the IO scheduler and the
                // result or error is delivered on the main thread through two wrappers around the
                // same consumer.
                newDisposable = Observable4.fromCallable(BannerSupplier(configCache, 0))
                    .subscribeOn(IoScheduler2.io())
                    .observeOn(MainScheduler2.mainThread())
                    .doOnError(TranslationErrorConsumer(1))
                    .subscribe(LiveCallbackConsumer2(consumer, 75), LiveCallbackConsumer2(consumer, 76))
            } else {
                // Reached when the remote-source flag changes between the two checks; nothing is
                // loaded and a placeholder is stored.
                newDisposable = DisposableBag()
            }
            this.disposable = newDisposable
            return
        }
        this.showTextBanner(TextPatternCache.getInstance().getText("pm_mt_match_gift_option_gift_panel_banner"))
    }
    /**
     * Like showTextBanner but with the arrow visible and a fixed string resource; z true picks the
     * top-2 icon and false the top-3 icon.
     */
    fun showTopGiftBanner(z: Boolean) {
        val text: String = ResourceUtils4.getStringResource(R.string.w2x)
        this.resetBackground()
        ViewUtils5.setVisibility(0, this.iconView)
        ViewUtils5.setVisibility(0, this.arrowView)
        ViewUtils5.setStartOffset(this.messageText, 0)
        val imageView = this.iconView
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewHider.dpToPx(24)
        layoutParams.width = ViewHider.dpToPx(24)
        layoutParams.marginStart = 0
        ViewUtils5.setLayoutParams(imageView, layoutParams)
        this.messageText.applyStyle(R.style.a7j)
        val textView = this.messageText
        textView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.caw, textView))
        val str = if (z) {
            "ttlive_match_top2_gift_banner_icon.png"
        } else {
            "ttlive_match_top3_gift_banner_icon.png"
        }
        ImageLoader9.loadAssetIcon(
            this.iconView,
            HostSettingStringSelector.pickByHostSetting("tiktok_live_link_mic", "tiktok_live_revenue_demand_1"),
            str
        )
        this.messageText.setText(text)
        this.messageText.setHorizontalFadingEdgeEnabled(true)
        this.messageText.setWillNotDraw(false)
        DescScrollHelper.restartScroll(this.messageText)
    }
    /**
     * The string resource is formatted with the argument returned by the interaction service, and
     * the icon comes from a fixed asset group rather than the host-setting choice.
     */
    fun showInteractBanner() {
        val interactService = ServiceLocator26.getService(IInteractService::class.java)
        val argument = interactService.getBannerArgument()
        val text: String = ResourceUtils4.getStringFormatted(R.string.vdy, argument)
        this.resetBackground()
        ViewUtils5.setVisibility(0, this.iconView)
        ViewUtils5.setVisibility(8, this.arrowView)
        ViewUtils5.setStartOffset(this.messageText, 0)
        val imageView = this.iconView
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewHider.dpToPx(24)
        layoutParams.width = ViewHider.dpToPx(24)
        layoutParams.marginStart = 0
        ViewUtils5.setLayoutParams(imageView, layoutParams)
        this.messageText.applyStyle(R.style.a7j)
        val textView = this.messageText
        textView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.caw, textView))
        ImageLoader9.loadAssetIcon(
            this.iconView,
            "tiktok_live_interaction_demand_4",
            "ttlive_match_vault_glove_banner_icon.png"
        )
        this.messageText.setText(text)
        this.messageText.setHorizontalFadingEdgeEnabled(true)
        this.messageText.setWillNotDraw(false)
        DescScrollHelper.restartScroll(this.messageText)
    }
    /**
     * Returns true only when l equals the fans club gift id and the current room has an owner with
     * a username; null gift, other id, no room, no owner or no username all return false.
     */
    fun checkFansClubGift(l: Long): Boolean {
        val fansClubGift = GiftService.instance.getFansClubGift()
        if (fansClubGift == null) {
            return false
        }
        if (fansClubGift.id == l) {
            val room = DataChannelGlobal.instance.getValue(
                RoomSetting::class.java
            ) as Room?
            if (room == null) {
                return false
            }
            val owner = room.owner
            if (owner != null) {
                val username = owner.username
                if (username != null) {
                    val task = MonitorHolder3.instance.getTaskService().getTask(14)
                    // The coroutine that sets task-specific text runs only while task 14 is active
                    // and TASK_ENTER.beforeStatus reports true for its current status; the method
                    // returns true either way.
                    if (task != null && task.isActive() && TaskStatus10.TASK_ENTER.beforeStatus(task.currentStatus())) {
                        val dispatcher = CoroutineDispatchers.mainDispatcher
                        CoroutineLauncher6.launchDefault(ScopeFactory.create(ScopeContextHolder.context), null, null, HeartMeTaskTextContinuation(this, username, null), 3)
                    }
                    return true
                }
            }
        }
        return false
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.isDetached = false
    }
    /**
     * Disposing here stops a pending banner load from delivering text into a view that has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.isDetached = true
        val disposable = this.disposable
        if (disposable != null) {
            disposable.dispose()
        }
    }
    /**
     * The listener is removed again by any later resetBackground call.
     */
    fun setBannerClickListener(function: Function0<Unit>) {
        ViewUtils5.setOnClickListener(this, MultiClickListener(function, 138))
    }
    /**
     * Builds the banner from server data: icon image and size, gradient background, parsed rich
     * text with inline images, text size, arrow and text width, then the text's start margin.
     */
    fun setData(banner: GiftPanelBanner) {
        // Cancelling first stops a fadeOutText end action from replacing the text set below.
        this.messageText.animate().cancel()
        val leftIcon = banner.leftIcon
        val width = this.getLayoutParams().width
        val layoutParams = this.getLayoutParams()
        val height = layoutParams.height
        // The image is requested at this banner's own layout size, not at the icon sizes computed
        // below.
        ViewImageUtils.loadImage(this.iconView, leftIcon, width, height)
        val imageView = this.iconView
        val layoutParams2 = imageView.layoutParams as ViewGroup.MarginLayoutParams
        val leftIcon1 = banner.leftIcon
        // Sizes come from leftIcon in dp, 48 dp when leftIcon is null; a size that converts to
        // zero also falls back to 48 dp, so an icon of width 0 and height 20 ends up 48 dp wide
        // and 20 dp tall.
        layoutParams2.height = ViewHider.dpToPx(if (leftIcon1 != null) leftIcon1.height else 48)
        val leftIcon2 = banner.leftIcon
        layoutParams2.width = ViewHider.dpToPx(if (leftIcon2 != null) leftIcon2.width else 48)
        val height2 = layoutParams2.height
        layoutParams2.height = if (height2 == 0) ViewHider.dpToPx(48) else height2
        val width2 = layoutParams2.width
        layoutParams2.width = if (width2 == 0) ViewHider.dpToPx(48) else width2
        layoutParams2.marginStart = 0
        ViewUtils5.setLayoutParams(imageView, layoutParams2)
        if (CollectionUtil.isListEmpty(banner.bgColors)) {
            this.setBackgroundResource(R.drawable.dui)
            this.hasBgColors = false
        } else {
            val bgColors = banner.bgColors
            var value2: String? = null
            // The first color is the gradient start; a second color is read only when the list has
            // more than one entry.
            val value: String? = if (bgColors != null) ListProtector.get(bgColors, 0) else null
            val bgColors2 = banner.bgColors
            if (bgColors2 != null && bgColors2.size > 1) {
                val bgColors3 = banner.bgColors
                if (bgColors3 != null) {
                    value2 = ListProtector.get(bgColors3, 1)
                }
            }
            // Accepts only "#RRGGBB" or "#AARRGGBB" hex forms, so "#FF0000" passes while "#F00" or
            // "FF0000" does not; when this fails the background is left unchanged but hasBgColors
            // is still set true below.
            if (value != null && (value.length == 7 || value.length == 9) && Pattern.matches("#[0-9a-fA-F]+", value)) {
                val startColor = ColorProtector.parseColor(value)
                // Without a valid second color, the end color is the start color at reduced alpha over a dark base.
                val endColor = if (value2 != null && (value2.length == 7 || value2.length == 9) && Pattern.matches("#[0-9a-fA-F]+", value2)) {
                    ColorProtector.parseColor(value2)
                } else {
                    ColorUtils8.composite(ColorUtils8.withAlpha(startColor, 153), -13816531)
                }
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                // Shape 0 is a rectangle; the first four radii round the top-left and top-right
                // corners by 8 dp and the zeros leave the bottom corners square.
                gradientDrawable.setShape(0)
                val radius = 8f
                val radii = floatArrayOf(
                    ResourceUtils4.dpToPx(radius),
                    ResourceUtils4.dpToPx(radius),
                    ResourceUtils4.dpToPx(radius),
                    ResourceUtils4.dpToPx(radius),
                    0f, 0f, 0f, 0f, 0f
                )
                gradientDrawable.setCornerRadii(radii)
                this.setBackground(gradientDrawable)
            }
            this.hasBgColors = true
        }
        val displayText = banner.displayText
        if (displayText != null) {
            val textView = this.messageText
            // The text is set at once, while each image piece loads through the host image helper
            // and its callback receives the text view and displayText.
            val patternText: CharSequence = TextConverter.parse(displayText)
            Logger26.info("gift_banner_log", "displayText=" + displayText.defaultPattern + " patternText=" + patternText)
            if (patternText is Spannable) {
                val pieces = displayText.pieces
                if (pieces != null) {
                    for (piece in pieces) {
                        if (piece.type == TextPieceType.IMAGE.pieceType) {
                            val imageValue = piece.imageValue
                            if (imageValue != null) {
                                val imageModel = imageValue.imageModel
                                if (imageModel != null) {
                                    ServiceLocator26.getService(IHostFrescoHelper::class.java)
                                        .loadImage(imageModel, IconLoadCallback3(this, displayText, textView))
                                }
                            }
                        }
                    }
                }
            }
            textView.setText(patternText)
        }
        val textView2 = this.messageText
        val displayText2 = banner.displayText
        // Defaults to 12 when the display text has no format or font size; unit 1 applies the size
        // in density-independent pixels.
        var textSize = 12.0f
        if (displayText2 != null) {
            val defaultFormat = displayText2.defaultFormat
            if (defaultFormat != null) {
                val fontSize = defaultFormat.fontSize
                if (fontSize != null) {
                    textSize = fontSize.toFloat()
                }
            }
        }
        textView2.setTextSize(1, textSize)
        this.messageText.setHorizontalFadingEdgeEnabled(true)
        this.messageText.setWillNotDraw(false)
        DescScrollHelper.restartScroll(this.messageText)
        // With a link the text takes the remaining width via weight 1 beside a visible arrow and a
        // 25 dp fade; without one it wraps its content, the arrow is gone and the fade is 22 dp.
        if (LiveUtilsKt.hasText(banner.schemaUrl)) {
            this.messageText.setFadingEdgeLength(ResourceUtils4.dpToPx(25.0f).toInt())
            ViewUtils5.setVisibility(0, this.arrowView)
            // These casts need messageText's parent to be a LinearLayout.
            val layoutParams4 = this.messageText.layoutParams as LinearLayout.LayoutParams
            layoutParams4.width = 0
            layoutParams4.weight = 1.0f
        } else {
            this.messageText.setFadingEdgeLength(ResourceUtils4.dpToPx(22.0f).toInt())
            ViewUtils5.setVisibility(8, this.arrowView)
            this.messageText.layoutParams.width = -2
            val layoutParams5 = this.messageText.layoutParams as LinearLayout.LayoutParams
            layoutParams5.width = -2
            layoutParams5.weight = 0.0f
        }
        // isPlainStyle depends on hasBgColors and the arrow visibility set above, so this check
        // must stay after both; plain style puts the text flush with the start, any other gets an
        // 8 dp gap.
        if (this.isPlainStyle()) {
            ViewImageUtils.setStartMargin(0, this.messageText)
            return
        }
        val textView3 = this.messageText
        ViewImageUtils.setStartMargin(ViewHider.dpToPx(8), textView3)
    }

    /**
     * Compares with equals, so passing text equal to the current one leaves a running fade
     * animation untouched.
     */
    fun setDescriptionText(sequence: CharSequence) {
        if (this.messageText.getText() != sequence) {
            this.messageText.animate().cancel()
            this.messageText.setText(sequence)
        }
    }

    /**
     * The wish item's image is loaded only when the item and its image are present; otherwise the
     * icon keeps whatever it showed before.
     */
    fun setViewerWishesStyle(sa: BaseGiftItem2<out LinkBase>?) {
        this.resetBackground()
        if (sa != null) {
            val image = sa.getImage()
            if (image != null) {
                ViewImageUtils.loadImage(this.iconView, image, this.getLayoutParams().width, this.getLayoutParams().height)
            }
        }
        val size = ViewHider.dpToPx(36)
        val layoutParams = this.iconView.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reapplied only when the icon is not already 36 by 36 dp, avoiding a
        // new layout pass on repeated calls.
        if (layoutParams.height != size || layoutParams.width != size) {
            val imageView = this.iconView
            layoutParams.height = size
            layoutParams.width = size
            ViewUtils5.setLayoutParams(imageView, layoutParams)
        }
        this.messageText.applyStyle(R.style.a7p)
        // A TextView only scrolls a marquee while selected, so the text is selected here if it is
        // not already.
        if (!this.messageText.isSelected()) {
            this.messageText.setSelected(true)
        }
        LiveUtilsKt.setGone(this.arrowView)
    }
}
