package app.ui

import lambdas.AgeGateClickListener
import lambdas.BannerAnimatorListener
import lambdas.BannerClickListener
import lambdas.BannerRunnable
import lambdas.BannerTaskCallable

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.Picture
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.bytedance.touchpoint.api.model.Title
import com.bytedance.touchpoint.api.model.Video
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS276S0300000_30
import kotlin.jvm.internal.AwS546S0100000_19

class ReferralBannerView2 : BannerViewHost {
    @JvmField var rootView: View? = null
    @JvmField var videoStyleLayout: LinearLayout? = null
    @JvmField var videoStyleTitle: TuxTextView? = null
    @JvmField var videoButtonText: TuxTextView? = null
    @JvmField var videoButtonImage: ImageView? = null

    @JvmField var pictureImage: DraweeImageView? = null
    @JvmField var pictureLayout: LinearLayout? = null
    @JvmField var pictureTitle: TuxTextView? = null
    @JvmField var pictureSubTitle: TuxTextView? = null
    @JvmField var pictureButtonImage: ImageView? = null
    @JvmField var pictureButtonText: TuxTextView? = null
    @JvmField var animationView: BannerAnimationView? = null
    @JvmField var animationBackgroundImage: DraweeImageView? = null
    @JvmField var buttonContainer: FrameLayout? = null

    @JvmField var hintText: TuxTextView? = null
    @JvmField var bottomLayout: LinearLayout? = null
    @JvmField var bottomImage: DraweeImageView? = null

    @JvmField var banner: ReferralFeedBanner? = null
    @JvmField var bannerIndex = -1
    @JvmField var firstMaskView: View? = null
    @JvmField var secondMaskView: View? = null
    @JvmField var thirdMaskView: View? = null
    @JvmField var fourthMaskView: View? = null

    @JvmField var hostContext: Context? = null
    @JvmField var pendantShown = false
    @JvmField var extraInfo: String? = null
    @JvmField var entryKey: String? = null

    @JvmField val fallbackName: LazyValue<*> = LazyFactory2.create(AFwS211S0000000_30.`get$arr$`(1))

    val materialId: String
        get() {
            banner?.let {
                if (it.bannerType == 1) {
                    val pictures = it.pictures ?: return ""
                    return (ListUtils.safeGet(bannerIndex, pictures) as Picture?)?.materialId ?: ""
                } else {
                    val videos = it.videos ?: return ""
                    return (ListUtils.safeGet(bannerIndex, videos) as Video?)?.materialId ?: ""
                }
            } ?: return ""
        }

    override fun hideViews() {
        rootView?.let { ViewUtils.setVisibility(View.GONE, it) }
        firstMaskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        thirdMaskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        fourthMaskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        secondMaskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    override fun bindBanner(
        stub: ViewStub, bannerId: String, context: Context?, index: Int,
        maskView1: View?, maskView2: View?, maskView3: View?, maskView4: View?, entryKey: String?
    ) {
        hideViews()
        if (context == null) return
        banner = PageCacheUtils.resolveCacheId(entryKey).findBanner(bannerId)
        if (banner == null) {
            IncentiveFeedErrorReporter.reportError(201, 1, "pic/video referralFeedBanner null")
            return
        }
        hostContext = context
        bannerIndex = index
        firstMaskView = maskView1
        secondMaskView = maskView2
        thirdMaskView = maskView3
        fourthMaskView = maskView4
        this.entryKey = entryKey
        stub.setLayoutResource(R.layout.fwm)
        val currentRoot = rootView
        if (currentRoot == null) {
            rootView = stub.inflate()
            rootView?.let { view ->
                ViewUtils.setOnClickListener(View.OnClickListener { }, view)
            }
            rootView?.setOnLongClickListener { true }

            videoStyleLayout = rootView?.findViewById(R.id.video_style_layout)
            videoStyleTitle = rootView?.findViewById(R.id.video_style_title)
            videoButtonText = rootView?.findViewById(R.id.video_button_tv)
            videoButtonImage = rootView?.findViewById(R.id.video_button_image_view)
            pictureImage = rootView?.findViewById(R.id.pv7)
            pictureLayout = rootView?.findViewById(R.id.pv8)
            pictureTitle = rootView?.findViewById(R.id.puu)
            pictureSubTitle = rootView?.findViewById(R.id.put)
            animationView = rootView?.findViewById(R.id.pur)
            animationBackgroundImage = rootView?.findViewById(R.id.pus)
            buttonContainer = rootView?.findViewById(R.id.pum)
            pictureButtonImage = rootView?.findViewById(R.id.pun)
            pictureButtonText = rootView?.findViewById(R.id.puo)
            bottomLayout = rootView?.findViewById(R.id.j9y)
            hintText = rootView?.findViewById(R.id.j9v)
            bottomImage = rootView?.findViewById(R.id.x4s)

            val service = IncentiveManagerHolder.getService(8) as BannerHiderService?
            val extraBottom = service?.getBottomMargin() ?: 0

            (bottomLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin += extraBottom
                ViewUtils.updateLayoutParams(bottomLayout!!, this)
            }

            (videoStyleLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin += extraBottom
                ViewUtils.updateLayoutParams(videoStyleLayout!!, this)
            }

            if (getScreenHeightDp() < 700) {
                (pictureLayout?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                    topMargin = DimensionUtils2.px(DpConverter2.dp(85))
                    pictureLayout?.let { ViewUtils.updateLinearLayoutParams(it, this) }
                }

                (pictureSubTitle?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                    topMargin = DimensionUtils2.px(DpConverter2.dp(8))
                    pictureSubTitle?.let { ViewUtils.updateTextLayoutParams(it, this) }
                }

                (animationView?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                    width = DimensionUtils2.px(DpConverter2.dp(326))
                    height = DimensionUtils2.px(DpConverter2.dp(297))
                    topMargin = -DimensionUtils2.px(DpConverter2.dp(21))
                    animationView?.let { ViewUtils.updateAnimationLayoutParams(it, this) }
                }

                (buttonContainer?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                    topMargin = -DimensionUtils2.px(DpConverter2.dp(26))
                    width = DimensionUtils2.px(DpConverter2.dp(160))
                    height = DimensionUtils2.px(DpConverter2.dp(48))
                    buttonContainer?.let { ViewUtils.updateFrameLayoutParams(it, this) }
                }
            }

            val hiderService = IncentiveManagerHolder.getService(8) as BannerHiderService?
            if (hiderService?.isEnabled() == true) {
                animationView?.let { view ->
                    view.layoutParams.apply {
                        width = DimensionUtils2.px(DpConverter2.dp(330))
                        ViewUtils.updateAnimationLayoutParams(view, this)
                    }
                }

                animationBackgroundImage?.let { image ->
                    image.layoutParams.apply {
                        width = DimensionUtils2.px(DpConverter2.dp(330))
                        ViewUtils.updateImageLayoutParams(image, this)
                    }
                }

                videoStyleLayout?.let { layout ->
                    layout.layoutParams.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            width = DimensionUtils2.px(DpConverter2.dp(340))
                            leftMargin = 0
                            rightMargin = 0
                            ViewUtils.updateLinearLayoutParams(layout, this)
                        }
                    }
                }
            }
        } else {
            ViewUtils.setVisibility(View.VISIBLE, currentRoot)
        }

        banner?.let { bannerData ->
            when (bannerData.bannerType) {
                2 -> {
                    val video = bannerData.videos?.let { ListUtils.safeGet(bannerIndex, it) as Video? }
                    if (video == null) {
                        IncentiveFeedErrorReporter.reportError(102, 1, "video null")
                        return
                    }

                    setStyledTitle(this, videoStyleTitle, video.popupView?.title, video.popupView?.highlightTitle)
                    videoButtonText?.text = video.popupView?.button?.content?.text
                    (videoButtonImage?.drawable as? GradientDrawable)?.setColor(
                        ColorUtils.parseColorOrDefault(ColorUtils, video.popupView?.button?.bgColor)
                    )

                    videoButtonImage?.let {
                        ViewUtils.setImageClickListener(it, BannerClickListener(video, this, entryKey, 0))
                    }
                }
                1 -> {
                    val pic = bannerData.pictures?.let { ListUtils.safeGet(bannerIndex, it) as Picture? }
                    if (pic == null) {
                        IncentiveFeedErrorReporter.reportError(103, 1, "pic null")
                        return
                    }

                    pictureImage?.let { ViewUtils.setImageVisibility(it, View.VISIBLE) }
                    pictureImage?.let { loadImage(it, pic.imageUrl, pic.bgImage, null) }

                    setStyledTitle(this, pictureTitle, pic.title, pic.highlightTitle)
                    pictureTitle?.setFontSize(if (getScreenHeightDp() < 700) 24f else 28f)

                    setStyledTitle(this, pictureSubTitle, pic.subTitle, null)
                    (pictureButtonImage?.drawable as? GradientDrawable)?.setColor(
                        ColorUtils.parseColorOrDefault(ColorUtils, pic.button?.bgColor)
                    )
                    pictureButtonImage?.let {
                        ViewUtils.setImageClickListener(it, BannerClickListener(pic, this, entryKey, 1))
                    }
                    pictureButtonText?.text = pic.button?.content?.text
                    pictureButtonText?.setTextColor(
                        ColorUtils.parseColorOrDefault(ColorUtils, pic.button?.content?.color)
                    )
                }
            }

            hintText?.text = bannerData.hint
            FeedInfraHolder.trackerService?.track(firstMaskView, ExposureScene.RISK_TOKEN_V_UG_REFER_FEED)
            FeedInfraHolder.trackerService?.track(secondMaskView, ExposureScene.RISK_TOKEN_V_UG_REFER_FEED)

            firstMaskView?.let { ViewUtils.setVisibility(View.GONE, it) }
            thirdMaskView?.let { ViewUtils.setVisibility(View.GONE, it) }
            fourthMaskView?.let { ViewUtils.setVisibility(View.GONE, it) }
            secondMaskView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    override fun onBannerHidden() {
        if ((banner?.bannerType ?: 0) == 1) {
            animationView?.cancelAnimation()
            animationView?.clearAnimation()
            pictureLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
            pictureTitle?.let { ViewUtils.setTextVisibility(it, View.INVISIBLE) }
            pictureSubTitle?.let { ViewUtils.setTextVisibility(it, View.INVISIBLE) }
            buttonContainer?.let { ViewUtils.setFrameVisibility(View.INVISIBLE, it) }
        } else {
            videoStyleLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
        }
        bottomLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }

        if (!pendantShown) {
            PendantManagerProvider.getManager().updateVisibility(true, true, false)
            pendantShown = true
        }
    }

    override fun onBannerShown() {
        banner?.let { bannerData ->
            if (bannerData.bannerType == 2) {
                if (bannerIndex >= bannerData.videos?.size ?: 0 || bannerIndex < 0) return

                videoStyleLayout?.let { layout ->
                    if (layout.getVisibility() == View.VISIBLE) return
                }

                val showAfterVideoTime =
                    banner?.videos?.let { ListProtector.get(it, bannerIndex) }?.showAfterVideoTime ?: 1

                rootView?.let { view ->
                    HandlerHook.viewPostDelay(view, BannerRunnable(this, 0), (showAfterVideoTime * 1000).toLong())
                }
            } else if (bannerData.bannerType == 1) {
                if (bannerIndex >= bannerData.pictures?.size ?: 0 || bannerIndex < 0) return

                videoStyleLayout?.let { layout ->
                    ViewUtils.setLayoutVisibility(View.GONE, layout)
                }

                pictureLayout?.let { layout ->
                    ViewUtils.setLayoutVisibility(View.VISIBLE, layout)
                }
                banner?.pictures?.let { ListProtector.get(it, bannerIndex) }?.animation?.let {
                    SafeGuardRunner.callSafely(AwS276S0300000_30(it, this, banner, 0))
                }

                animationView?.playAnimation()
            }
        }
        TaskExecutor9.execute(BannerTaskCallable(this, 2, 0))

        banner?.let { banner ->
            val id = banner.id
            val map = LinkedHashMap<String, String>()
            map["sub_type"] = "-1"
            map["material_id"] = this@ReferralBannerView2.materialId

            ActionLogger4.logEvent(id, map, null, null, null, "")
        }
    }

    fun getScreenHeightDp(): Int {
        val resources = hostContext?.resources
        val displayHeightDp =
            if (hostContext != null && resources != null && resources.displayMetrics != null)
                (resources.displayMetrics.heightPixels / resources.displayMetrics.density).toInt()
            else 812
        return displayHeightDp
    }

    fun onBannerClicked(url: String?, entryKey: String?, extra: String?) {
        extraInfo = extra

        if (url.isNullOrEmpty()) {
            var shown = false

            if (TouchPointUtil.isFeatureEnabled() && banner?.needAgeGate == true) {
                val ageGateKey = TouchPointUtil.appendSuffix("age_gate_confirm")
                val isConfirmed =
                    SharedPrefsProvider4.INSTANCE.prefs.getString(ageGateKey, "false") != "false"

                if (!isConfirmed) {
                    // An unconfirmed age gate takes over the click, whether or not a sheet can be shown
                    shown = true
                    banner?.ageGate?.let { ageGate ->
                        val dialog = hostContext?.let { context ->
                            val dialogLayout = ViewUtils.inflate(
                                R.layout.fw4,
                                ViewUtils.layoutInflaterOf(context),
                                null
                            )

                            val modelBuilder = ModelBuilder()
                            modelBuilder.addHeaders(IconAction().apply {
                                applyDefaults()
                                iconResId = R.raw.icon_x_mark_small
                                setClickAction(AwS546S0100000_19(dialogLayout, 17))
                            })

                            val tuxSheet = SheetConfig7(false, 0).apply {
                                sheet.navActions = modelBuilder
                                sheet.alignment = null
                                sheet.contentView = dialogLayout
                                setState(0)
                            }.sheet.apply {
                                hideOnTouchOutside = true
                                useAltSheetLayout = false
                                cancelListener = AgeGateSheetCallback.INSTANCE
                            }

                            dialogLayout.findViewById<DraweeImageView>(R.id.ach)
                                .setImageURI(ageGate.coverImage)

                            val textColor =
                                if ((IncentiveManagerHolder.getService(0) as ActivityService?)?.canShowIn(context) == true) R.attr.ix else R.attr.ji
                            dialogLayout.findViewById<TuxTextView>(R.id.acj)
                                .setTextColorRes(textColor)
                            dialogLayout.findViewById<TextView>(R.id.acj).text =
                                buildHighlightedText(ageGate.title, ageGate.highlightTitle, ColorUtils.attrColor(textColor, context))

                            val guideTextColor =
                                if ((IncentiveManagerHolder.getService(0) as ActivityService?)?.canShowIn(context) == true) R.attr.ix else R.attr.jj
                            dialogLayout.findViewById<TuxTextView>(R.id.acf)
                                .setTextColorRes(guideTextColor)

                            val desc = ageGate.desc
                            val highlightDesc = ageGate.highlightDesc
                            val descLink = ageGate.descLink
                            val highlightText = highlightDesc?.text
                            val highlightColor = highlightDesc?.color
                            // Bold, clickable highlight inside the description when it occurs there
                            val descText: CharSequence? =
                                if (!highlightText.isNullOrEmpty() && !highlightColor.isNullOrEmpty()) {
                                    if (desc != null) {
                                        val fullText = desc.text
                                        if (fullText != null && fullText.contains(highlightText, false)) {
                                            val start = fullText.indexOf(highlightText)
                                            val end = highlightText.length + start
                                            val builder = SpannableStringBuilder()
                                            builder.append(fullText)
                                            val span = StyleSpan(1)
                                            try {
                                                builder.setSpan(span, start, end, 33)
                                            } catch (e: Throwable) {
                                            }
                                            val linkSpan = LinkClickSpan(this, descLink, 0)
                                            try {
                                                builder.setSpan(linkSpan, start, end, 33)
                                            } catch (e: Throwable) {
                                            }
                                            SpannedString(builder)
                                        } else {
                                            fullText
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    desc?.text
                                }

                            dialogLayout.findViewById<TextView>(R.id.acf).apply {
                                text = descText
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                            dialogLayout.findViewById<TextView>(R.id.acg).text =
                                ageGate.button.content.text
                            ViewUtils.setButtonClickListener(
                                dialogLayout.findViewById<ActionButton>(R.id.acg),
                                AgeGateClickListener(this, ageGate, tuxSheet, 0)
                            )

                            tuxSheet
                        }

                        hostContext?.let {
                            TuxDialogHelper.findActivity(it)?.supportFragmentManager?.let { fragmentManager ->
                                if (dialog != null && !dialog.isAdded && !dialog.isStateSaved && !fragmentManager.LJL() && !fragmentManager.LJLJJI()) {
                                    val builder = StringBuilderPool.acquire().append("age_gate_")
                                    dialog.show(
                                        fragmentManager,
                                        StringBuilderPool.release(
                                            builder.append(banner?.notificationName).append('_').append(bannerIndex)
                                        )
                                    )
                                    ActionLogger4.logExposure()
                                }
                            }
                        }
                    }
                }
            }

            if (!shown) {
                (IncentiveManagerHolder.getService(8) as BannerHiderService?)?.reset()
                extra?.takeIf { it.isNotEmpty() }?.let {
                    TouchPointRegistry.dispatchTaskEvent(extra, false)
                }
            }
            TaskExecutor9.execute(BannerTaskCallable(this, 0, 0))
        }
        else {
            hostContext?.let { context ->
                val id = banner?.id

                val finalUrl = url ?: ""
                val notiId = banner?.notificationId ?: ""
                val needLogin = banner?.attributeInfo?.needLoginGate == true
                val extras = (banner)?.extras

                LinkOpener.open(
                    context, id, finalUrl, notiId, needLogin, extras
                )
                TaskExecutor9.execute(BannerTaskCallable(this, 0, 0))
            }
        }

        PageCacheUtils.resolveCacheId(entryKey).reset()
        banner?.let {
            ActionLogger4.logBanner(it)
        }
    }

    fun showBottomLayoutWithFade() {
        val animator = ObjectAnimator.ofFloat(bottomLayout, "alpha", 0.0f, 1.0f)
        animator.duration = 200L
        animator.addListener(BannerAnimatorListener(this, 3))
        ViewUtils.startAnimator(animator)
    }

    fun showPictureViewsWithFade() {
        val animator = ObjectAnimator.ofFloat(pictureTitle, "alpha", 0.0f, 1.0f)
        animator.duration = 500L
        animator.addListener(BannerAnimatorListener(this, 4))
        val animator2 = ObjectAnimator.ofFloat(pictureSubTitle, "alpha", 0.0f, 1.0f)
        animator2.duration = 500L
        animator2.addListener(BannerAnimatorListener(this, 5))
        val animator4 = ObjectAnimator.ofFloat(buttonContainer, "alpha", 0.0f, 1.0f)
        animator4.duration = 500L
        animator4.addListener(BannerAnimatorListener(this, 6))
        val set = AnimatorSet()
        set.play(animator).with(animator2).with(animator4)
        set.start()
    }

    override fun isShowing(): Boolean {
        val view = rootView
        return view != null && view.getVisibility() == View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun setStyledTitle(host: ReferralBannerView2, view: TuxTextView?, title: Title?, highlightTitle: Title?) {
            val color = title?.color
            if (color != null && color.length > 0 && view != null) {
                view.setTextColor(ColorUtils.parseColorOrDefault(ColorUtils, color))
            }
            val highlightColor = highlightTitle?.color
            val spanColor = if (!highlightColor.isNullOrEmpty()) {
                ColorUtils.parseColorOrDefault(ColorUtils, highlightTitle?.color)
            } else {
                -1
            }
            view?.text = buildHighlightedText(title, highlightTitle, spanColor)
        }

        @JvmStatic
        fun buildHighlightedText(title: Title?, highlightTitle: Title?, color: Int): CharSequence? {
            val highlightText = highlightTitle?.text
            val fullText = title?.text
            if (!highlightText.isNullOrEmpty()) {
                val highlightColor = highlightTitle?.color
                if (!highlightColor.isNullOrEmpty() && fullText != null && fullText.contains(highlightText, false)) {
                    val start = fullText.indexOf(highlightText)
                    val end = highlightText.length + start
                    val builder = SpannableStringBuilder()
                    builder.append(fullText)
                    val span = ForegroundColorSpan(color)
                    try {
                        builder.setSpan(span, start, end, 33)
                    } catch (e: Throwable) {
                    }
                    return SpannedString(builder)
                }
            }
            return fullText
        }

        // Loads imageUrl as a model when it is valid and of the matching type, otherwise fallbackUrl
        @JvmStatic
        fun loadImage(imageView: DraweeImageView, imageUrl: String?, fallbackUrl: String?, onLoaded: Function0<*>?) {
            try {
                if (imageUrl != null && UrlValidator.isValid(imageUrl)) {
                    val model = ImageModel(imageUrl)
                    if (ImageUrlType.matches(imageUrl)) {
                        IncentiveManagerHolder.getImageLoader()
                            ?.loadModel(model, imageView, "", ModelLoadCallback(onLoaded))
                        return
                    }
                }
                IncentiveManagerHolder.getImageLoader()
                    ?.loadUrl(fallbackUrl, imageView, UrlLoadCallback(onLoaded))
            } catch (e: Exception) {
            }
        }
    }
}
