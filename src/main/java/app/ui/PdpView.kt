package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ecommerce.clicks.ClickHandler2
import app.ecommerce.clicks.ClickListener
import app.runnables.WaistRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18

class PdpView(context: Context) :
    FrameLayout(context, null, 0), TimeTickListener, RemindButtonHost {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun canViewReuse(origin: BannerComponent?, new: BannerComponent?): Boolean {
            if (origin != null && new != null
                && BannerComponent.contentKey(origin) == BannerComponent.contentKey(new)
            ) {
                if (ReminderButton.Companion.isSameButton(origin.reminderButton, new.reminderButton)) {
                    return false
                }
            }

            return true
        }
    }

    @JvmField
    var headComponentContainer: FrameLayout? = null

    @JvmField
    var tailComponentContainer: FrameLayout? = null

    @JvmField
    var backgroundImage: SmartImageView? = null

    @JvmField
    var countdownSuffixIcon: SmartImageView? = null

    @JvmField
    var waistContainer: ConstraintLayout? = null

    @JvmField
    var divideLine: View? = null

    @JvmField
    val headContainer = LinearLayout(context).apply {
        ViewUtils5.setLinearLayoutParams(
            this,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.START
    }

    @JvmField
    var currentWaist: PromotionWaist? = null

    @JvmField
    var timer: TimeTickListener? = null

    @JvmField
    var priceBanner: PriceBannerView? = null

    @JvmField
    var remindButtonClick: Function1<BannerComponent, Unit>? = null

    @JvmField
    var infoClickListener: Function1<ExplainInfo, Unit>? = null

    @JvmField
    var prefixText: String = ""

    @JvmField
    var countdownMillis: Long = -1L

    init {
        val layoutIds: Map<Int, Int> = LayoutIdRegistry.idMap
        WaistLayoutInflater.inflate(context, R.layout.atm, this, true)
    }

    var headComponentContainerFromXml: FrameLayout
        get() {
            var view: View? = headComponentContainer
            if (view == null) {
                view = findViewById<View>(R.id.j2w)
                headComponentContainer = view as FrameLayout?
            }
            return view as FrameLayout
        }
        set(value) {
            headComponentContainer = value
        }

    var tailComponentContainerFromXml: FrameLayout
        get() {
            var view: View? = tailComponentContainer
            if (view == null) {
                view = findViewById<View>(R.id.wf0)
                tailComponentContainer = view as FrameLayout?
            }
            return view as FrameLayout
        }
        set(value) {
            tailComponentContainer = value
        }

    var backgroundImageFromXml: SmartImageView
        get() {
            var view: View? = backgroundImage
            if (view == null) {
                view = findViewById<View>(R.id.bf1)
                backgroundImage = view as SmartImageView?
            }
            return view as SmartImageView
        }
        set(value) {
            backgroundImage = value
        }

    var countdownSuffixIconFromXml: SmartImageView
        get() {
            var view: View? = countdownSuffixIcon
            if (view == null) {
                view = findViewById<View>(R.id.epz)
                countdownSuffixIcon = view as SmartImageView?
            }
            return view as SmartImageView
        }
        set(value) {
            countdownSuffixIcon = value
        }

    var waistContainerFromXml: ConstraintLayout
        get() {
            var view: View? = waistContainer
            if (view == null) {
                view = findViewById<View>(R.id.waist_container)
                waistContainer = view as ConstraintLayout?
            }
            return view as ConstraintLayout
        }
        set(value) {
            waistContainer = value
        }

    var divideLineFromXml: View
        get() {
            var view: View? = divideLine
            if (view == null) {
                view = findViewById<View>(R.id.fm2)
                divideLine = view
            }
            return view as View
        }
        set(value) {
            divideLine = value
        }

    fun bind(
        waist: PromotionWaist,
        prefixText: String,
        isActive: Boolean
    ) {
        DebugLogger4.logInfo(DebugLogger4, "UniversalWaistView", "bind")
        if (currentWaist == waist) return

        val lastWaist = this.currentWaist
        currentWaist = waist

        this.prefixText = prefixText

        if (waist.isExpanded()) {
            EcAppConfigModule.setLayoutHeight(DimensionUtils2.roundToPx(DpConverter.dp(52)), waistContainerFromXml)

            DimensionUtils.setViewHeight(DimensionUtils2.roundToPx(DpConverter.dp(12)), divideLineFromXml)
            ClipOutlineHelper.clipCorners(
                backgroundImageFromXml, null, DpConverter.dp(12), DpConverter.dp(12), null, null, 25
            )
        } else {
            EcAppConfigModule.setLayoutHeight(DimensionUtils2.roundToPx(DpConverter.dp(40)), waistContainerFromXml)

            DimensionUtils.setViewHeight(0, divideLineFromXml)
            ClipOutlineHelper.clipCorners(backgroundImageFromXml, null, 0f, 0f, null, null, 25)
        }

        if (canViewReuse(lastWaist?.headComponent, waist.headComponent)) {
            ViewUtils5.removeAllChildren(headComponentContainerFromXml)
            ViewUtils5.removeAllLinearChildren(headContainer)

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START
            )

            val headView = createComponentView(waist.headComponent)

            val explainInfo = waist.explain_info
            val icon = explainInfo?.icon
            val infoIcon: SmartImageView?
            if (explainInfo != null && icon != null && explainInfo.title != null
                && explainInfo.desc != null
            ) {
                infoIcon = SmartImageView(context)
                ViewUtils5.setImageLayoutParams(
                    infoIcon,
                    FrameLayout.LayoutParams(
                        DimensionUtils2.roundToPx(DpConverter.dpOf(20)),
                        DimensionUtils2.roundToPx(DpConverter.dpOf(20))
                    )
                )

                DimensionUtils.setMarginEnd(DimensionUtils2.roundToPx(DpConverter.dp(3)), infoIcon)
                DimensionUtils.setMarginStart(DimensionUtils2.roundToPx(DpConverter.dp(4)), infoIcon)

                ImageLoader11.load(if (isActive) icon.iconDark else icon.icon).apply {
                    scaleType = ImageScaleType.CENTER_CROP
                    targetView = infoIcon
                }.submit()

                ViewEventBinder.bindExposure(this, ExposureListener3(), AFwS247S0000000_18.`get$arr$`(708))

                ViewUtils5.setClickListener(ClickHandler2(this, explainInfo, 98), infoIcon)
            } else {
                infoIcon = null
            }

            if (headView != null) headContainer.addView(headView, layoutParams)
            if (infoIcon != null) headContainer.addView(infoIcon)

            headComponentContainerFromXml.addView(headContainer, layoutParams)
        }

        if (canViewReuse(lastWaist?.tailComponent, waist.tailComponent)) {
            ViewUtils5.removeAllChildren(tailComponentContainerFromXml)
            createComponentView(waist.tailComponent)?.let {
                tailComponentContainerFromXml.addView(
                    it,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.END
                    )
                )
            }
        }

        val isDark = EcAppConfigModule.isDarkMode(context, null)

        val background = waist.backgroundImage
        if (background != null) {
            ImageLoader11.load(if (isDark) background.iconDark else background.icon).apply {
                scaleType = ImageScaleType.CENTER_CROP
                targetView = backgroundImageFromXml
            }.submit()
        }

        val suffixIcon = waist.suffixIcon
        if (suffixIcon != null) {
            ViewUtils5.setVisibility(View.VISIBLE, countdownSuffixIconFromXml)
            ImageLoader11.load(if (isDark) suffixIcon.iconDark else suffixIcon.icon).apply {
                scaleType = ImageScaleType.CENTER_INSIDE
                displayView = countdownSuffixIconFromXml
            }.submit()
        } else {
            ViewUtils5.setVisibility(View.GONE, countdownSuffixIconFromXml)
        }

        HandlerHook.viewPost(this, WaistRunnable(this, waist, 48))
    }

    fun withEvent(
        waist: PromotionWaist,
        fragmentContext: ECBaseFragment,
        vm: PdpViewModel
    ) {
        ViewUtils5.setClickListener(ClickListener(waist, fragmentContext, this, vm, 19), this)

        setRemindButtonClick(AwS377S0200000_18(this, vm, 277))

        setInfoClickListener(AwS229S0300000_18(vm, this, fragmentContext, 93))
    }

    private fun setInfoClickListener(listener: Function1<ExplainInfo, Unit>?) {
        infoClickListener = listener
    }

    fun createComponentView(component: BannerComponent?): View? {
        if (component == null) return null

        return when (component.componentType) {
            1 -> {
                if (component.bannerText != null
                    || component.bannerTextECRichText != null
                ) {
                    if (component.bannerTextECRichText != null) {
                        TuxTextView(context, null, 6, 0).apply {
                            ViewUtils5.setTextLayoutParams(
                                this,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )

                            RichTextViews.bindRichText(
                                this, component.bannerTextECRichText!!, "UniversalWaistView", null
                            )
                        }
                    } else {
                        LinkRichTextView(context, null, 6).apply {
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            ViewAttachTracker.track(this)
                            layoutParams = params
                            LinkRichTextView.setBannerText(this, component.bannerText, DimensionUtils.dpToPx(4), 4)
                        }
                    }
                } else {
                    null
                }
            }
            2 -> {
                if (component.bannerCountdown != null) {
                    val countdownView = CountdownWithPrefixView(context, null, 6)
                    countdownView.bind(component.bannerCountdown!!, prefixText)
                    if (countdownMillis > 0L) countdownView.onTick(countdownMillis)
                    timer = countdownView
                    countdownView
                } else {
                    null
                }
            }
            3 -> {
                if (component.bannerCountdown == null
                    || component.reminderButton == null) {
                    return null
                }

                val view = PriceBannerView(context)
                val prefix = prefixText
                if (component.bannerCountdown != null && component.reminderButton != null) {
                    view.bannerComponent = component
                    val richText = component.bannerTextECRichText
                    if (richText != null) {
                        val richTextView = view.richTextView
                        RichTextViews.bindRichText(richTextView, richText, "CountDownRemindView", null)
                        ViewVisibility.show(richTextView)
                    } else {
                        val bannerTextView = view.bannerTextView
                        LinkRichTextView.setBannerText(bannerTextView, component.bannerText, 0, 6)
                        ViewVisibility.show(bannerTextView)
                    }
                    view.countdownView.bind(component.bannerCountdown!!, prefix)
                    val reminderButton = component.reminderButton!!
                    view.bindReminderButton(reminderButton, reminderButton.buttonStatus)
                }
                priceBanner = view
                timer = view
                remindButtonClick?.let { view.setRemindButtonClick(it) }
                if (countdownMillis > 0L) view.onTick(countdownMillis)

                ViewEventBinder.bindExposureWithCallback(
                    view,
                    ExposureListener3(),
                    AFwS195S0000000_18.`get$arr$`(958),
                    AwS580S0100000_18(this, 951)
                )
                view
            }
            else ->
                null
        }
    }

    override fun onTick(millis: Long) {
        if (millis < 0) return
        countdownMillis = millis
        timer?.onTick(millis)
    }

    override fun setRemindButtonClick(action: Function1<BannerComponent, Unit>?) {
        remindButtonClick = action
        priceBanner?.setRemindButtonClick(action)
    }
}
