package app.ui

import listeners.ComponentClickListener
import listeners.ComponentTouchListener

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService
import com.ss.android.ugc.aweme.commercialize.model.AlphaVideoData
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.model.AnolePlayerVideoDataModel
import com.ss.android.ugc.aweme.model.CloseHeatZoneInfo
import com.ss.android.ugc.aweme.model.CloseInfo
import com.ss.android.ugc.aweme.model.ExtraVideoMap
import com.ss.android.ugc.aweme.model.SponsoredInfo
import com.ss.android.ugc.aweme.model.SponsoredLayoutInfo
import com.ss.android.ugc.aweme.model.VideoConfigInfo
import com.ss.android.ugc.aweme.model.VideoLayoutInfo
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.ThresholdAdaptionResultOperator
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.Collections

import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AwS125S1100000_16
import kotlin.jvm.internal.AwS12S0101100_16
import kotlin.jvm.internal.AwS410S0200000_16
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS61S1000000_16

import org.json.JSONException

class AnolePlayerComponent(
    componentModel: AnoleComponentModel,
    host: AdComponentHost,
    adCallback: AdCallback,
    context: Context
) : AdComponent(componentModel, host, adCallback, context) {

    @JvmField
    var player: AnolePlayer? = null

    @JvmField
    var videoContainer: FrameLayout? = null

    @JvmField
    var maskView: FrameLayout? = null

    @JvmField
    var skipIcon: TuxIconView? = null

    @JvmField
    var closeIcon: TuxIconView? = null

    @JvmField
    var sponsoredLabel: TextView? = null

    @JvmField
    var maskTopLayout: FrameLayout? = null

    @JvmField
    var maskBottomLayout: FrameLayout? = null

    @JvmField
    var visibilityState: Int = 0

    @JvmField
    val aweme: Aweme? = host.data as? Aweme

    @JvmField
    val job: ScopeJob = ScopeJobs.create()

    @JvmField
    val scope: ComponentScope = Scopes.create(DispatcherHolder.DISPATCHER.plus(job))

    @JvmField
    val emojiLazy: LazyValue<*> = LazyValues.of(AFwS192S0000000_16.`get$arr$`(477))

    @JvmField
    val weakSelf: WeakReference<AnolePlayerComponent> = WeakReference(this)

    @JvmField
    val playModuleLazy: LazyValue<*> = LazyValues.of(AwS410S0200000_16(host, componentModel, 95))

    @JvmField
    val modelLazy: LazyValue<*> = LazyValues.of(AwS543S0100000_16(this, 562))

    @JvmField
    val layoutChangeListenerLazy: LazyValue<*> = LazyValues.of(AwS543S0100000_16(this, 563))

    override fun setupViews() {
        super.setupViews()
        val model = getVideoModel()
        var info: CloseHeatZoneInfo? = null
        val video: AlphaVideoData? = model?.video
        val urlList: List<String>? = video?.urlList
        if (urlList == null || urlList.isEmpty()) {
            val model1 = getVideoModel()
            if (model1 == null) {
                reportPlayFail("no_data")
                return
            }
            val videoMap: ExtraVideoMap? = model1.videoMap
            if (videoMap == null || videoMap.easterEggVideo == null) {
                reportPlayFail("no_data")
                return
            }
        }
        val value = emojiLazy.value as ILikeEffectService?
        value?.setLikeEffectEnabled(false)
        val view = ViewUtils.inflate(ViewUtils.getInflater(hostContext), R.layout.m6, parentView, false)
        componentView = view
        videoContainer = view?.findViewById<View>(R.id.a3g) as FrameLayout?
        maskView = componentView?.findViewById<View>(R.id.a3h) as FrameLayout?
        maskTopLayout = componentView?.findViewById<View>(R.id.q8b) as FrameLayout?
        maskBottomLayout = componentView?.findViewById<View>(R.id.q7q) as FrameLayout?
        skipIcon = componentView?.findViewById<View>(R.id.c6p) as TuxIconView?
        closeIcon = componentView?.findViewById<View>(R.id.dq0) as TuxIconView?

        val model1 = getVideoModel()
        if (model1 != null) {
            val videoConfigInfo: VideoConfigInfo? = model1.videoConfigInfo
            if (videoConfigInfo != null) {
                val videoCorner = videoConfigInfo.videoCorner
                if (videoCorner != null) {
                    val intValue: Int = videoCorner
                    if (intValue > 0) {
                        val drawable = GradientDrawable()
                        drawable.setColor(0)
                        drawable.setCornerRadius(PixelUtils.round(UnitUtils.dpToPx(intValue)).toFloat())
                        videoContainer?.background = drawable
                        videoContainer?.outlineProvider = ViewOutlineProvider.BACKGROUND
                        videoContainer?.clipToOutline = true
                    }
                }
            }
        }

        val model2 = getVideoModel()
        if (model2 != null) {
            val videoConfigInfo: VideoConfigInfo? = model2.videoConfigInfo
            if (videoConfigInfo != null) {
                val videoLayoutInfo: VideoLayoutInfo? = videoConfigInfo.videoLayoutInfo
                if (videoLayoutInfo != null) {
                    val container: View? = videoContainer
                    val layoutParams: ViewGroup.LayoutParams? = container?.layoutParams
                    val params: FrameLayout.LayoutParams = layoutParams as? FrameLayout.LayoutParams
                        ?: FrameLayout.LayoutParams(-1, -1)
                    val verticalGravity =
                        if (videoLayoutInfo.top == null && videoLayoutInfo.bottom != null) 80 else 48
                    val horizontalGravity: Int
                    if (videoLayoutInfo.left != null) {
                        horizontalGravity = 8388611
                    } else {
                        videoLayoutInfo.right
                        horizontalGravity = 8388613
                    }
                    params.gravity = verticalGravity or horizontalGravity
                    params.topMargin = PixelUtils.round(UnitUtils.dpToPx(videoLayoutInfo.top ?: 0))
                    params.bottomMargin = PixelUtils.round(UnitUtils.dpToPx(videoLayoutInfo.bottom ?: 0))
                    params.marginStart = PixelUtils.round(UnitUtils.dpToPx(videoLayoutInfo.left ?: 0))
                    params.marginEnd = PixelUtils.round(UnitUtils.dpToPx(videoLayoutInfo.right ?: 0))
                    val layout = videoContainer
                    if (layout != null) {
                        ViewUtils.setLayoutParams(layout, params)
                    }
                    componentView?.setBackgroundColor(0)
                    videoContainer?.setBackgroundColor(0)
                    maskView?.setBackgroundColor(0)
                    val maskTop = maskTopLayout
                    if (maskTop != null) {
                        ViewUtils.setFrameVisibility(8, maskTop)
                    }
                    val maskBottom = maskBottomLayout
                    if (maskBottom != null) {
                        ViewUtils.setFrameVisibility(8, maskBottom)
                    }
                }
            }
        }

        val model3 = getVideoModel()
        if (model3 != null && model3.needMask == false) {
            maskView?.setBackgroundColor(0)
            val maskTop = maskTopLayout
            if (maskTop != null) {
                ViewUtils.setFrameVisibility(8, maskTop)
            }
            val maskBottom = maskBottomLayout
            if (maskBottom != null) {
                ViewUtils.setFrameVisibility(8, maskBottom)
            }
        }

        val model4 = getVideoModel()
        if (model4 != null && model4.needSkipIcon == false) {
            val skip = skipIcon
            if (skip != null) {
                ViewUtils.setIconVisibility(8, skip)
            }
        }

        val model5 = getVideoModel()
        if (model5 != null && model5.closeInfo != null) {
            val closeIconView = closeIcon
            val model6 = getVideoModel()
            if (model6 != null) {
                val closeInfo: CloseInfo? = model6.closeInfo
                if (closeInfo != null) {
                    info = closeInfo.closeHeatZoneInfo
                }
            }
            if (closeIconView != null && info != null) {
                val defaultDp = 20
                val iconSize = PixelUtils.round(UnitUtils.dpToPx(20))
                val zoneWidth = PixelUtils.round(UnitUtils.dpToPx(info.width ?: 20))
                val zoneHeight = PixelUtils.round(UnitUtils.dpToPx(info.height ?: 20))
                closeIconView.setIconWidth(iconSize)
                closeIconView.setIconHeight(iconSize)
                val layoutParams = closeIconView.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.width = zoneWidth
                    layoutParams.height = zoneHeight
                    ViewUtils.setIconLayoutParams(closeIconView, layoutParams)
                }
                // Pad the icon so that it stays centered inside the larger touch zone.
                val horizontalPadding = Math.max(0, (zoneWidth - iconSize) / 2)
                val verticalPadding = Math.max(0, (zoneHeight - iconSize) / 2)
                closeIconView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val startMargin: Int = 0
                val topMargin: Int = PixelUtils.round(UnitUtils.dpToPx(info.top ?: 20))
                ViewMargins.updateMargins(
                    closeIconView, startMargin, topMargin,
                    PixelUtils.round(UnitUtils.dpToPx(info.right ?: defaultDp)), 0, false, 16
                )
                val model7 = getVideoModel()
                if (model7 != null) {
                    val closeInfo: CloseInfo? = model7.closeInfo
                    if (closeInfo != null && closeInfo.circleBackground == true) {
                        val drawable = GradientDrawable()
                        drawable.setShape(1)
                        drawable.setColor(0)
                        closeIconView.background = drawable
                    }
                }
            }
            val rootView = componentView
            if (rootView != null) {
                ViewUtils.setClickListener(ComponentClickListener(this, 169), rootView)
            }
            componentView?.setOnLongClickListener(NoOpLongClickListener.INSTANCE)
            val closeView = closeIcon
            if (closeView != null) {
                ViewUtils.setIconClickListener(closeView, ComponentClickListener(this, 170))
            }
        }

        val model6 = getVideoModel()
        if (model6 != null) {
            val videoConfigInfo: VideoConfigInfo? = model6.videoConfigInfo
            if (videoConfigInfo != null && videoConfigInfo.videoTouchEnable != null) {
                val layout = videoContainer
                if (layout != null) {
                    ViewUtils.setFrameClickListener(layout, ComponentClickListener(this, 171))
                }
            }
        }
        updateSponsoredLabel()
    }

    override fun destroy() {
        super.destroy()
        job.cancel(null)
        player = null
        videoContainer?.removeOnLayoutChangeListener(layoutChangeListenerLazy.value as View.OnLayoutChangeListener)
    }

    override fun onHide() {
        super.onHide()
        val current = player
        if (current != null && current.isPlaying()) {
            val builder = StringBuilderPool.acquire().append("getCurrentPosition:")
            val player1 = player
            val builder1 = builder.append(player1?.currentPosition()).append(" getWatchedDuration:")
            val player2 = player
            KLog.d("AnolePlayerComponent", StringBuilderPool.release(builder1.append(player2?.watchedDuration())))
            val player3 = player
            if (player3 != null) {
                reportProgress(player3.currentPosition().toLong())
            }
        }
        val value = emojiLazy.value as ILikeEffectService?
        value?.setLikeEffectEnabled(true)
        player?.release()
        player = null
        val layout = videoContainer
        if (layout != null) {
            ViewUtils.clearViews(layout)
        }
        val view = componentView
        if (view != null) {
            ViewUtils.setViewVisibility(8, view)
        }
        val maskTop = maskTopLayout
        if (maskTop != null) {
            ViewUtils.setFrameVisibility(8, maskTop)
        }
        val maskBottom = maskBottomLayout
        if (maskBottom != null) {
            ViewUtils.setFrameVisibility(8, maskBottom)
        }
    }

    fun applyCornerRadius() {
        val model = getVideoModel()
        if (model != null) {
            val videoConfigInfo: VideoConfigInfo? = model.videoConfigInfo
            if (videoConfigInfo != null) {
                val videoCorner = videoConfigInfo.videoCorner
                if (videoCorner != null && videoCorner > 0) {
                    val view: View? = videoContainer
                    if (view != null) {
                        val radius = PixelUtils.round(UnitUtils.dpToPx(videoCorner)).toFloat()
                        val drawable = GradientDrawable()
                        drawable.setShape(0)
                        drawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
                        drawable.setColor(0)
                        view.background = drawable
                        view.outlineProvider = ViewOutlineProvider.BACKGROUND
                        view.clipToOutline = true
                        val parent: ViewParent? = view.parent
                        if (parent is FrameLayout) {
                            val parentView: View = parent
                            val parentDrawable = GradientDrawable()
                            parentDrawable.setShape(0)
                            parentDrawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
                            parentDrawable.setColor(0)
                            parentView.background = parentDrawable
                            parentView.outlineProvider = ViewOutlineProvider.BACKGROUND
                            parentView.clipToOutline = true
                        }
                    }
                }
            }
        }
    }

    fun createPlayer(): AnolePlayer? {
        val model = getVideoModel()
        val vid: String? = model?.video?.vid
        val urls = ValueRef<List<String>?>()
        val model1 = getVideoModel()
        urls.element = model1?.video?.urlList
        if (vid != null && vid.length != 0) {
            val element = urls.element
            if (element != null && !element.isEmpty()) {
                val value = emojiLazy.value as ILikeEffectService?
                if (value != null) {
                    val localPath = value.getLocalPath(vid, urls.element)
                    if (localPath != null && localPath.length != 0) {
                        KLog.d(
                            "AnolePlayerComponent",
                            StringBuilderPool.release(
                                StringBuilderPool.acquire().append("playModule played, localPath no null, localPath=")
                                    .append(localPath)
                            )
                        )
                        urls.element = Collections.singletonList(localPath)
                    }
                }
                val config = PlayerConfig(vid, urls, this)
                val model2 = getVideoModel()
                return AnolePlayer(config, if (model2 != null) model2.isRepeated == true else false)
            }
        }
        return null
    }

    fun updateSponsoredLabel() {
        val model = getVideoModel()
        if (model != null) {
            val sponsoredInfo: SponsoredInfo? = model.sponsoredInfo
            if (sponsoredInfo != null) {
                val sponsoredLayoutInfo: SponsoredLayoutInfo? = sponsoredInfo.sponsoredLayoutInfo
                if (sponsoredLayoutInfo != null) {
                    val view = componentView
                    if (view is FrameLayout) {
                        val group: ViewGroup = view
                        if (sponsoredLabel == null) {
                            val textView = TextView(hostContext)
                            textView.text = "Sponsored"
                            textView.setTextColor(-1)
                            textView.textSize = 11.0f
                            val typefaceHelper = TypefaceHelper()
                            typefaceHelper.setStyle(82)
                            textView.typeface = typefaceHelper.typeface
                            val drawable = GradientDrawable()
                            drawable.setShape(0)
                            drawable.setCornerRadius(PixelUtils.round(UnitUtils.dpToPx(4)).toFloat())
                            drawable.setColor(ThemeAttrResolver.getColorResAttr(R.attr.e0, textView.context))
                            textView.background = drawable
                            val horizontalPadding = PixelUtils.round(UnitUtils.dpToPx(8))
                            val verticalPadding = PixelUtils.round(UnitUtils.dpToPx(0))
                            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                            sponsoredLabel = textView
                        }
                        val label: View? = sponsoredLabel
                        val parent: ViewParent? = label?.parent
                        val currentParent: ViewGroup? = parent as? ViewGroup
                        if (currentParent != group) {
                            if (currentParent != null) {
                                ViewUtils.removeChild(sponsoredLabel, currentParent)
                            }
                            group.addView(sponsoredLabel)
                        }
                        val label1: View? = sponsoredLabel
                        val layoutParams: ViewGroup.LayoutParams? = label1?.layoutParams
                        var params: FrameLayout.LayoutParams? = null
                        if (layoutParams is FrameLayout.LayoutParams) {
                            params = layoutParams
                        }
                        var height = -2
                        if (params == null) {
                            params = FrameLayout.LayoutParams(-2, -2)
                        }
                        val width = sponsoredLayoutInfo.width
                        val widthPx: Int = if (width != null && width > 0) {
                            PixelUtils.round(UnitUtils.dpToPx(width))
                        } else {
                            0
                        }
                        val label2 = sponsoredLabel
                        val paint: Paint? = label2?.paint
                        val textWidth: Int = if (paint != null) {
                            val text = sponsoredLabel?.text?.toString() ?: ""
                            paint.measureText(text).toInt()
                        } else {
                            0
                        }
                        val paddingLeft = sponsoredLabel?.paddingLeft ?: 0
                        val minWidth = textWidth + (paddingLeft + (sponsoredLabel?.paddingRight ?: 0))
                        params.width = if (widthPx > 0) Math.max(widthPx, minWidth) else -2
                        sponsoredLabel?.setMinWidth(minWidth)
                        val heightDp = sponsoredLayoutInfo.height
                        if (heightDp != null) {
                            val heightValue: Int = heightDp
                            if (heightValue > 0) {
                                height = PixelUtils.round(UnitUtils.dpToPx(heightValue))
                            }
                        }
                        params.height = height
                        params.gravity = if (sponsoredLayoutInfo.right != null) 8388661 else 8388659
                        params.topMargin = PixelUtils.round(UnitUtils.dpToPx(sponsoredLayoutInfo.top ?: 12))
                        params.marginStart = 0
                        params.marginEnd = PixelUtils.round(UnitUtils.dpToPx(sponsoredLayoutInfo.right ?: 0))
                        val label3 = sponsoredLabel
                        if (label3 != null) {
                            ViewUtils.setLabelLayoutParams(label3, params)
                        }
                        val label4 = sponsoredLabel
                        if (label4 != null) {
                            ViewUtils.setTextVisibility(label4, 0)
                        }
                        sponsoredLabel?.bringToFront()
                        return
                    }
                    return
                }
            }
        }
        val label = sponsoredLabel
        if (label != null) {
            ViewUtils.setTextVisibility(label, 8)
        }
    }

    fun getVideoModel(): AnolePlayerVideoDataModel? {
        return modelLazy.value as AnolePlayerVideoDataModel?
    }

    fun getPlayModule(): PlayModule? {
        return playModuleLazy.value as PlayModule?
    }

    fun shouldReportOtherShow(): Boolean {
        val model = getVideoModel()
        if (model != null) {
            val videoConfigInfo: VideoConfigInfo? = model.videoConfigInfo
            if (videoConfigInfo != null) {
                return videoConfigInfo.needReportOthershow == true
            }
        }
        return false
    }

    fun reportPlayProgress() {
        val current = player
        if (current != null && current.isPlaying()) {
            player?.pause()
            val player2 = player
            reportProgress(player2?.currentPosition()?.toLong() ?: 0L)
        }
    }

    override fun getContentView(): View? {
        return componentView
    }

    override fun isReady(): ReadyResult {
        return ReadyResult(true, null)
    }

    override fun onEvent(event: ComponentEvent) {
        if (event is VisibilityEvent) {
            if (!event.visible) {
                val model = getVideoModel()
                val videoConfigInfo: VideoConfigInfo? = model?.videoConfigInfo
                val keepVisible = if (videoConfigInfo != null) {
                    videoConfigInfo.notHiddenWhenUnvisible == true
                } else {
                    false
                }
                if (keepVisible) {
                    val self = weakSelf.get()
                    if (self != null) {
                        val view = self.componentView
                        if (view != null) {
                            ViewUtils.setViewVisibility(0, view)
                        }
                        val model1 = getVideoModel()
                        if (model1 != null && model1.needMask == true) {
                            val maskTop = self.maskTopLayout
                            if (maskTop != null) {
                                ViewUtils.setFrameVisibility(0, maskTop)
                            }
                            val maskBottom = self.maskBottomLayout
                            if (maskBottom != null) {
                                ViewUtils.setFrameVisibility(0, maskBottom)
                            }
                        }
                        val current = self.player
                        if (current != null && current.isPlaying()) {
                            self.player?.pause()
                        }
                        KLog.d("AnolePlayerComponent", "component hidden")
                    }
                } else {
                    val self = weakSelf.get()
                    if (self != null) {
                        self.player?.release()
                        self.player = null
                        val layout = videoContainer
                        if (layout != null) {
                            ViewUtils.clearViews(layout)
                        }
                        val view = self.componentView
                        if (view != null) {
                            ViewUtils.setViewVisibility(8, view)
                        }
                        val maskTop = self.maskTopLayout
                        if (maskTop != null) {
                            ViewUtils.setFrameVisibility(8, maskTop)
                        }
                        val maskBottom = self.maskBottomLayout
                        if (maskBottom != null) {
                            ViewUtils.setFrameVisibility(8, maskBottom)
                        }
                        updateVisibility(true)
                        KLog.d("AnolePlayerComponent", "component hidden")
                        return
                    }
                }
            } else {
                val model = getVideoModel()
                if (model != null) {
                    val videoConfigInfo: VideoConfigInfo? = model.videoConfigInfo
                    if (videoConfigInfo != null && videoConfigInfo.videoResumeWhenVisible == true) {
                        val self = weakSelf.get()
                        if (self != null) {
                            if (self.player == null) {
                                setupViews()
                                val created = createPlayer()
                                self.player = created
                                created?.start()
                                val model1 = getVideoModel()
                                if (model1 != null && model1.needMask == true) {
                                    val maskTop = self.maskTopLayout
                                    if (maskTop != null) {
                                        ViewUtils.setFrameVisibility(0, maskTop)
                                    }
                                    val maskBottom = self.maskBottomLayout
                                    if (maskBottom != null) {
                                        ViewUtils.setFrameVisibility(0, maskBottom)
                                    }
                                }
                                self.videoContainer?.addOnLayoutChangeListener(
                                    layoutChangeListenerLazy.value as View.OnLayoutChangeListener
                                )
                                applyCornerRadius()
                            } else {
                                val view = self.componentView
                                if (view != null) {
                                    ViewUtils.setViewVisibility(0, view)
                                }
                                val model1 = getVideoModel()
                                if (model1 != null && model1.needMask == true) {
                                    val maskTop = self.maskTopLayout
                                    if (maskTop != null) {
                                        ViewUtils.setFrameVisibility(0, maskTop)
                                    }
                                    val maskBottom = self.maskBottomLayout
                                    if (maskBottom != null) {
                                        ViewUtils.setFrameVisibility(0, maskBottom)
                                    }
                                }
                                self.videoContainer?.addOnLayoutChangeListener(
                                    layoutChangeListenerLazy.value as View.OnLayoutChangeListener
                                )
                                applyCornerRadius()
                                self.player?.resume()
                            }
                            updateSponsoredLabel()
                            return
                        }
                    }
                }
            }
        } else if (event is SizeChangeEvent) {
            visibilityState = event.state
            reportPlayProgress()
            updateVisibility(false)
            return
        }
    }

    override fun onBindModel(model: AnoleComponentAppearModel) {
        if (getAttachedView() == null) {
            setupViews()
        }
        super.onBindModel(model)
        val current = player
        if (current != null && current.isPlaying()) {
            reportPlayFail("is_playing")
            return
        }
        val model1 = getVideoModel()
        val videoConfigInfo: VideoConfigInfo? = model1?.videoConfigInfo
        if (videoConfigInfo != null && videoConfigInfo.showResourceReady == true) {
            val view = componentView
            if (view != null) {
                ViewUtils.setViewVisibility(8, view)
            }
        } else {
            val view = componentView
            if (view != null) {
                ViewUtils.setViewVisibility(0, view)
            }
        }
        videoContainer?.addOnLayoutChangeListener(layoutChangeListenerLazy.value as View.OnLayoutChangeListener)
    }

    @Throws(JSONException::class)
    override fun onShow(model: AnoleComponentAppearModel) {
        super.onShow(model)
        adaptSize("didShow")
        val created = createPlayer()
        player = created
        created?.start()
        videoContainer?.setOnTouchListener(ComponentTouchListener(this, 11))
        if (shouldReportOtherShow()) {
            val self = weakSelf.get()
            if (self != null) {
                val playModule = self.getPlayModule()
                playModule?.reportOtherShow(aweme)
            }
        }
        KLog.d("AnolePlayerComponent", "playModule played")
        updateSponsoredLabel()
    }

    fun updateVisibility(pausePlayback: Boolean) {
        val model = getVideoModel()
        if (model != null) {
            val videoConfigInfo: VideoConfigInfo? = model.videoConfigInfo
            if (videoConfigInfo != null && videoConfigInfo.useAnoleHiddenConfig == true) {
                val model1 = getVideoModel()
                val videoConfigInfo1: VideoConfigInfo? = model1?.videoConfigInfo
                val keepVisible = if (videoConfigInfo1 != null) {
                    videoConfigInfo1.notHiddenWhenUnvisible == true
                } else {
                    false
                }
                if (visibilityState == 1 || !keepVisible) {
                    dismiss()
                    if (visibilityState != 1) {
                        eventDispatcher.dispatch(ComponentHiddenEvent.INSTANCE, this)
                    }
                }
            } else {
                dismiss()
                eventDispatcher.dispatch(ComponentHiddenEvent.INSTANCE, this)
            }
        } else {
            dismiss()
            eventDispatcher.dispatch(ComponentHiddenEvent.INSTANCE, this)
        }
        if (!pausePlayback) {
            return
        }
        reportPlayProgress()
    }

    fun reportPlayFail(reason: String) {
        if (!shouldReportOtherShow()) {
            val self = weakSelf.get()
            if (self != null) {
                val playModule = self.getPlayModule()
                if (playModule != null) {
                    val aweme = aweme
                    if (!playModule.isAdScene()) {
                        val logger = playModule.likeEffectLoggerLazy.value as LikeEffectLogger
                        val enterFrom = playModule.enterFrom
                        if (aweme != null && aweme.isAdTraffic()) {
                            logger.logAd(logger.viewFailEvent as AdLogEvent, AwS61S1000000_16(reason, 48))
                            return
                        }
                        val params = EventParams()
                        params.put("author_id", if (aweme != null) aweme.getAuthorUid() else null)
                        params.put("group_id", aweme?.aid)
                        params.put("enter_from", enterFrom)
                        params.put("fail_reason", reason)
                        params.putInt(1, "nova_like_effect_type")
                        EventReporter.report("nova_like_effect_view_fail", params.params)
                        return
                    }
                    val adLogger = playModule.getAdEventLogger()
                    adLogger.logAd(adLogger.viewFailEvent as AdLogEvent, AwS125S1100000_16(reason, adLogger, 29))
                }
            }
        }
    }

    fun reportProgress(position: Long) {
        val self = weakSelf.get()
        if (self != null) {
            val playModule = self.getPlayModule()
            if (playModule != null) {
                val aweme = aweme
                val state = visibilityState
                if (!playModule.isAdScene()) {
                    (playModule.likeEffectLoggerLazy.value as LikeEffectLogger)
                        .reportPlayDuration(aweme, position, playModule.enterFrom)
                    return
                }
                val adLogger = playModule.getAdEventLogger()
                adLogger.logAd(adLogger.progressEvent as AdLogEvent, AwS12S0101100_16(adLogger, state, position, 6))
            }
        }
    }

    fun adaptSize(from: String) {
        val model = getVideoModel()
        var parent: ViewParent? = null
        val videoConfigInfo: VideoConfigInfo? = model?.videoConfigInfo
        val inContentView = videoConfigInfo != null && videoConfigInfo.videoLayoutInContentView != null
        val model1 = getVideoModel()
        val video: AlphaVideoData? = model1?.video
        val width = video?.width
        // Only half of the source frame is shown, so the visible width is halved.
        val videoWidth: Int? = if (width != null) width / 2 else null
        val videoHeight: Int? = video?.height
        if (videoWidth != null && videoHeight != null && videoWidth > 0 && videoHeight > 0) {
            val layout = videoContainer
            val view: View?
            if (inContentView) {
                if (layout != null) {
                    parent = layout.parent
                }
                if (parent !is View) {
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("containerView == null, from = ").append(from)
                    )
                    return
                }
                view = parent
            } else {
                view = parentView
            }
            if (view != null && layout != null) {
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                if (measuredWidth > 0 && measuredHeight > 0) {
                    val containerWidth: Int? = measuredWidth
                    val containerHeight: Int? = measuredHeight
                    if (containerWidth != null && containerHeight != null) {
                        val strategy: AdaptionStrategy? =
                            SettingsHub.INSTANCE.getSettings().getVideoSettings().getAdaptionStrategy()
                        var adaptedSize: AdaptedSize? = null
                        if (strategy != null) {
                            val input = SizeSpec(videoWidth, videoHeight, containerWidth, containerHeight)
                            if (strategy.isEnabled()) {
                                val output = strategy.adapt(input)
                                if (output != null) {
                                    adaptedSize = AdaptedSize(output.boxWidth, output.boxHeight)
                                }
                            }
                        }
                        if (adaptedSize == null) {
                            val operator: ThresholdAdaptionResultOperator = VideoAdaption.createOperator(
                                AdaptionThreshold.get(), Float.MAX_VALUE,
                                containerWidth, containerHeight, videoWidth, videoHeight
                            )
                            val result: VideoAdaptionResult = VideoAdaption.adapt(
                                containerWidth, containerHeight, videoWidth, videoHeight, operator
                            )
                            adaptedSize = AdaptedSize(result.width, result.height)
                        }
                        StringBuilderPool.release(
                            StringBuilderPool.acquire().append("adaptionSize success, from = ").append(from)
                                .append(", with=").append(adaptedSize.width)
                                .append(", height = ").append(adaptedSize.height)
                        )
                        try {
                            val layoutParams = layout.layoutParams
                            layoutParams.width = adaptedSize.width
                            layoutParams.height = adaptedSize.height
                            ViewUtils.setLayoutParams(layout, layoutParams)
                        } catch (e: Throwable) {
                            // Resizing failures are ignored.
                        }
                        return
                    }
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("adaptionSize == null error, from = ").append(from)
                    )
                    return
                }
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("parentView size error, from = ").append(from)
                        .append(", containerWidth=").append(measuredWidth)
                        .append(", containerHeight=").append(measuredHeight)
                )
                return
            }
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("containerView == null, from = ").append(from)
            )
            return
        }
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("size error, from = ").append(from)
                .append(", videoWidth=").append(videoWidth)
                .append(", videoHeight=").append(videoHeight)
        )
    }

    override fun onInflate(group: ViewGroup, callback: ComponentCallback) {
        super.onInflate(group, callback)
        val model = getVideoModel()
        val vid: String? = model?.video?.vid
        val model1 = getVideoModel()
        val urlList: List<String>? = model1?.video?.urlList
        if (vid != null && urlList != null) {
            CoroutineLauncher.launch(scope, null, null, VideoPreloadTask(vid, urlList, null), 3)
        }
    }

    override fun isInteractive(): Boolean {
        return false
    }
}
