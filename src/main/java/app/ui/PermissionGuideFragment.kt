package app.ui

import lambdas.ListenerLambda
import lambdas.ObjectLambda
import lambdas.ObserverLambda
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperiment
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperimentV2Gif
import com.ss.android.ugc.aweme.experiment.SimplifyPermissionFixKillSwitch
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS596S0100000_34
import surfaceadapt.AnalyticsHolder

open class PermissionGuideFragment(
    holder: StateHolder17<RecordPermissionUiState>,
    callbacks: SceneCallbacks,
    val enabledData: LiveDataSourceAdapter<Boolean>,
    val guideData: LiveDataSourceAdapter<Boolean>,
    val shortVideoContext: ShortVideoContext
) : BaseFragment2<RecordPermissionUiState, SceneCallbacks>(), SceneLifecycle {
    var micIcon: TuxIconView? = null
    var micTitle: TuxTextView? = null
     var micRoot: View? = null
     var micContainer: FrameLayout? = null
     var micHelper: View? = null
     var micGroup: ViewGroup? = null
     var cameraIcon: TuxIconView? = null
     var cameraText: TuxTextView? = null
     var cameraHelper: View? = null
     var cameraGroup: ViewGroup? = null
     var backgroundGroup: ViewGroup? = null
     var bottomGroup: ViewGroup? = null
     var bottomMarginGroup: ViewGroup? = null
     var bottomAltGroup: ViewGroup? = null
     var subtitleText: TuxTextView? = null
     var settingTitle: TuxTextView? = null
    var borderButton: UploadButtonView? = null
     var linearBackground: GradientBackgroundView2? = null
     var permissionDialog: AutoDismissPermissionDialog? = null
     var contentLayout: ConstraintLayout? = null
     var switchArea: View? = null
     var bottomContainer: FrameLayout? = null
    val lazyStrings = LazyFactory2.create(AFwS215S0000000_34.`get$arr$`(216))
     var lastState: Boolean? = null
    var isFirstLoad = true
    val lazyContext = LazyFactory2.create(AwS561S0100000_34(this, 1102))
    val bottomMarginOffset = DimensionUtils2.toPx(DpConverter2.toDp(20)) + if (PlaygroundLazyHolderA.value.value as Boolean) DimensionUtils2.toPx(DpConverter2.toDp(3)) else 0

    init {
        bidViewModel = holder
        adWebBottomBarGoForward2 = callbacks
    }

     fun updateTitles(z: Boolean) {
        if (SimplifyCameraPermissionExperiment.isEnabled() || SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            return
        }
        val text: CharSequence?
        val text2: CharSequence?
        if (z) {
            val context: Context? = getSceneContext()
            if (context != null) {
                if (settingTitle != null) {
                    text = context.resources?.getText(R.string.r94)
                    val tuxTextView: TuxTextView? = settingTitle
                    tuxTextView?.text = text ?: ""
                }
                if (subtitleText != null) {
                    text2 = context.resources?.getText(R.string.r93)
                    val tuxTextView2: TuxTextView? = subtitleText
                    tuxTextView2?.text = text2 ?: ""
                }
            }
        } else {
            val context2: Context? = getSceneContext()
            if (context2 != null) {
                if (settingTitle != null) {
                    text = context2.resources?.getText(R.string.r92)
                    val tuxTextView3: TuxTextView? = settingTitle
                    tuxTextView3?.text = text ?: ""
                }
                if (subtitleText != null) {
                    text2 = context2.resources?.getText(R.string.r95)
                    val tuxTextView4: TuxTextView? = subtitleText
                    tuxTextView4?.text = text2 ?: ""
                }
            }
        }
        return
    }

     open fun isSettingEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val liveDataSourceAdapter: LiveDataSourceAdapter<Boolean> = enabledData
        liveDataSourceAdapter.observe(this, ObjectLambda(this, 180))
        observe(guideData, AwS583S0100000_21(this, 143))
        this.observeState(this.stateHolder, CurrentPermissionStateProperty2, Lifecycle.State.STARTED, AwS596S0100000_34(
            this, 164))
        this.observeState(this.stateHolder, ShowShootWithoutMicProperty, Lifecycle.State.STARTED, AwS596S0100000_34
            (this, 165))
        this.observeState(this.stateHolder, ShowAlbumCopyProperty, Lifecycle.State.STARTED, AwS583S0100000_21(this,
            144))
        BaseFragment2.bindState(this, this.stateHolder, RefreshAlbumLayoutProperty, AwS596S0100000_34(this, 161))
        val albumCoverStyle: Int = AlbumCoverStyleGate.getAlbumCoverStyle()
        if(albumCoverStyle == 2
            || albumCoverStyle == 3
            || albumCoverStyle == 4) {
            val gradientDrawableBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
            gradientDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(56))
            gradientDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(56))
            val strokeColor: Int = ThemeAttrResolver.resolveColor(R.attr.ys, lazyContext.value as Context)
            gradientDrawableBuilder.strokeColor = strokeColor
            gradientDrawableBuilder.topLeftRadius = DimensionUtils2.toPx(DpConverter2.toDp(2))
            gradientDrawableBuilder.defaultColor = DpConverter2.toDp(16)
            val drawable: Drawable = gradientDrawableBuilder.build(lazyContext.value as Context)
            val uploadButtonView: UploadButtonView? = this.borderButton
            if (uploadButtonView != null) {
                uploadButtonView.setBgBorderDrawable(drawable)
            }
            val uploadButtonView2: UploadButtonView? = this.borderButton
            if (uploadButtonView2 != null) {
                uploadButtonView2.animateAlpha(true)
            }
        }
        val labelEnabled: Boolean = ShortVideoFlags.isEnabled(shortVideoContext)
        val uploadButtonView3: UploadButtonView? = this.borderButton
        if (uploadButtonView3 != null) {
            uploadButtonView3.setLabel("default", labelEnabled)
        }
        SceneViewModels.of(this, null, null, 6).get(FirstPhotoViewModel::class.java).firstPhotoData
            .observe(this, ObserverLambda(this, 39))
        if (SimplifyPermissionFixKillSwitch.INSTANCE.enable()) {
            this.observeState(this.stateHolder, AuthorizationDeniedDataProperty, Lifecycle.State.STARTED,
                AwS596S0100000_34(this, 162))
            this.observeState(this.stateHolder, OnOpenAlbumEventProperty, Lifecycle.State.STARTED, AwS596S0100000_34
                (this, 163))
        }
        return
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        var objlayoutInflater = layoutInflater
        var objviewGroup = viewGroup
        val viewGroup2: View? = ViewUtils5.inflate(objlayoutInflater, R.layout.ew5, objviewGroup, false)
        val viewGroup2a: ViewGroup = viewGroup2 as ViewGroup
        val view: View? = viewGroup2a.findViewById(R.id.cy5)
        this.cameraIcon = view as? TuxIconView
        val view2: View? = viewGroup2a.findViewById(R.id.cy6)
        this.cameraText = view2 as? TuxTextView
        val view3: View? = viewGroup2a.findViewById(R.id.nqm)
        this.micIcon = view3 as? TuxIconView
        val view4: View? = viewGroup2a.findViewById(R.id.nqn)
        this.micTitle = view4 as? TuxTextView
         this.micRoot = viewGroup2a.findViewById(R.id.uio)
        this.micContainer = viewGroup2a.findViewById(R.id.uin)
         this.micHelper = viewGroup2a.findViewById(R.id.ns2)
        this.cameraHelper = viewGroup2a.findViewById(R.id.pnr)
         this.cameraGroup = viewGroup2a.findViewById(R.id.cy3)
        this.micGroup = viewGroup2a.findViewById(R.id.nql)
        this.bottomContainer = viewGroup2a.findViewById(R.id.s_i)
        this.linearBackground = viewGroup2a.findViewById(R.id.s_g)
        this.backgroundGroup = viewGroup2a.findViewById(R.id.s_h)
        this.borderButton = viewGroup2a.findViewById(R.id.ckn)
        this.bottomGroup = viewGroup2a.findViewById(R.id.pno)

        this.bottomMarginGroup = viewGroup2a.findViewById(R.id.t0h)
        this.settingTitle = viewGroup2a.findViewById(R.id.pop)
         this.subtitleText = viewGroup2a.findViewById(R.id.pon)
        if (this.linearBackground != null) {
            CornerRadiusUtil.setRadius(this.linearBackground!!, DpConverter2.toDp(20.0f))
        }
        this.contentLayout = viewGroup2a.findViewById(R.id.s_j)
        this.switchArea = viewGroup2a.findViewById(R.id.s_k)
        if(CameraPermissionPopupGate.isEnabled()) {
            val imageView: ImageView = viewGroup2a.findViewById(R.id.poc)
            val drawableBuilder: DrawableBuilder = DrawableBuilder()
            drawableBuilder.drawableRes = R.drawable.pv
            imageView.setImageDrawable(drawableBuilder.build(ThemedContext(objviewGroup!!.context, R.style.x1)))
        }
        val cameraHelperView: View? = this.cameraHelper
        if (cameraHelperView != null) {
            ViewUtils5.setOnClick(ListenerLambda(this, 61), cameraHelperView)
        }
        val cameraGroupView: ViewGroup? = this.cameraGroup
        if (cameraGroupView != null) {
            ViewUtils5.bindListener(cameraGroupView, ListenerLambda(this, 62))
        }
        val micGroupView: ViewGroup? = this.micGroup
        if (micGroupView != null) {
            ViewUtils5.bindListener(micGroupView, ListenerLambda(this, 63))
        }
        val framelayout: FrameLayout? = this.micContainer
        if (framelayout != null) {
            ViewUtils5.bindListener2(framelayout, ListenerLambda(this, 64))
        }
        val uploadButtonView: UploadButtonView? = this.borderButton
        if (uploadButtonView != null) {
            ViewUtils5.bindListener3(uploadButtonView, ListenerLambda(this, 65))
        }
        if(CameraPermissionPopupGate.isEnabled()) {
            val switchAreaView: View? = this.switchArea
            if (switchAreaView != null) {
                ViewUtils5.setOnClick(ListenerLambda(this, 66), switchAreaView)
            }
        }
        val uploadButtonView2: UploadButtonView? = this.borderButton
        if (uploadButtonView2 != null) {
            ViewTagHelper.setTag(49, uploadButtonView2)
            val marginLayoutParams: ViewGroup.MarginLayoutParams = uploadButtonView2.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(22))
            marginLayoutParams.height = -2
            marginLayoutParams.width = DimensionUtils2.toPx(DpConverter2.toDp(80))
            marginLayoutParams.height = DimensionUtils2.toPx(DpConverter2.toDp(80))
            ViewLayoutUtils4.setTopMargin(DimensionUtils2.toPx(DpConverter2.toDp(10)), uploadButtonView2, false)
            val defaultList: List<String>? = ShortVideoHelper.defaultList
            if (ShortVideoHelper.isEnabled(shortVideoContext) && SlideSlipConfigs.isSlideSlipEnabled()) {
                val viewGroup5: ViewGroup? = viewGroup2a.findViewById(R.id.nwa)
                if(viewGroup5 != null) {
                    val layoutParams = viewGroup5.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.removeRule(21)
                    layoutParams.addRule(20)
                    layoutParams.addRule(16, R.id.s9w)
                    ViewUtils5.applyLayoutParams(layoutParams, viewGroup5)
                }
            }
        }
        ViewAnimationHelper2.animateAlpha(borderButton)
        NavigationUtils2.of(this).setBackPressHandler(this,
            BackPressHandler19(this,
            1
        ))

        if(!CameraPermissionPopupGate.isEnabled()) {

            val constraintLayout: ConstraintLayout? = this.contentLayout
            if (constraintLayout != null) {
                ViewUtils5.setVisibilityConstraint(4, constraintLayout)
            }
            val frameLayout: FrameLayout? = this.bottomContainer
            if (frameLayout != null) {
                ViewUtils5.setVisibilityFrame(0, frameLayout)
            }
            val gBGroup: GradientBackgroundView2? = this.linearBackground
            if (gBGroup != null) {
                val oldVisibility: Int = gBGroup.getVisibility()
                gBGroup.setVisibility(0)

                AttachInfoRecomputeHelper.recompute(oldVisibility, 0, gBGroup)
            }

        }
        return viewGroup2a
    }

     open fun updateCameraState(z: Boolean, z2: Boolean) {
        if(!z2) {
            val viewGroup: ViewGroup? = this.cameraGroup
            if (viewGroup != null) {
                ViewUtils5.setVisibility(8, viewGroup)
            }
            if (this.linearBackground != null) {
                this.linearBackground!!.setNeedLinearBackground(false)
                return
            } else {
                return
            }
        } else {
            val viewGroup2: ViewGroup? = this.cameraGroup
            if (viewGroup2 != null) {
                ViewUtils5.setVisibility(0, viewGroup2)
            }
            if(z) {
                if (this.cameraGroup != null) {
                    this.cameraGroup!!.isClickable = true
                }
                val context: Context? = getSceneContext()
                if (context != null) {
                    val tuxTextView: TuxTextView? = this.cameraText
                    if (tuxTextView != null) {
                        tuxTextView.setTextColor(context.resources.getColor(R.color.bc))
                    }
                    val tuxTextView2: TuxTextView? = this.cameraText
                    if (tuxTextView2 != null) {
                        tuxTextView2.setTuxFont(32)
                    }
                    val iconSpec: IconDrawableBuilder = IconDrawableBuilder()
                    iconSpec.iconRes = if (isSettingEnabled()) R.raw.icon_now_setting else R.raw.icon_camera_fill
                    iconSpec.tintAttr = R.attr.e5
                    val tuxIconView: TuxIconView? = this.cameraIcon
                    if (tuxIconView != null) {
                        tuxIconView.setTuxIcon(iconSpec)
                    }
                    if(!isSettingEnabled()) {
                        if (this.linearBackground != null) {
                            this.linearBackground!!.setNeedLinearBackground(true)
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            if (this.cameraGroup != null) {
                this.cameraGroup!!.isClickable = false
            }
            val context2: Context? = getSceneContext()
            if (context2 != null) {
                val tuxTextView3: TuxTextView? = this.cameraText
                if (tuxTextView3 != null) {
                    tuxTextView3.setTextColor(context2.resources.getColor(R.color.be))
                }
                val tuxTextView4: TuxTextView? = this.cameraText
                if (tuxTextView4 != null) {
                    tuxTextView4.setTuxFont(31)
                }
                val iconSpec2: IconDrawableBuilder = IconDrawableBuilder()
                iconSpec2.iconRes = R.raw.icon_tick_fill
                iconSpec2.tintAttr = R.attr.zs
                val tuxIconView2: TuxIconView? = this.cameraIcon
                if (tuxIconView2 != null) {
                    tuxIconView2.setTuxIcon(iconSpec2)
                }
                if (this.linearBackground != null) {
                    this.linearBackground!!.setNeedLinearBackground(false)
                    return
                }
                return
            }
            return
        }
    }

     fun updateMicState(z: Boolean, z2: Boolean, z3: Boolean) {
        if(!z2) {
            val viewGroup: ViewGroup? = this.micGroup
            if (viewGroup != null) {
                ViewUtils5.setVisibility(8, viewGroup)
            }
            this.micContainer?.let { ViewUtils5.setVisibilityFrame(8, it) }

            return
        } else {
            val viewGroup2: ViewGroup? = this.micGroup
            if (viewGroup2 != null) {
                ViewUtils5.setVisibility(0, viewGroup2)
            }
            if(z) {
                if (this.micGroup != null) {
                    this.micGroup!!.isClickable = true
                }
                val context: Context? = getSceneContext()
                if (context != null) {
                    val tuxTextView: TuxTextView? = this.micTitle
                    if (tuxTextView != null) {
                        tuxTextView.setTextColor(context.resources.getColor(R.color.bc))
                    }
                    val tuxTextView2: TuxTextView? = this.micTitle
                    if (tuxTextView2 != null) {
                        tuxTextView2.setTuxFont(32)
                    }
                    val iconSpec: IconDrawableBuilder = IconDrawableBuilder()
                    iconSpec.iconRes = if (isSettingEnabled()) R.raw.icon_now_setting else R.raw.icon_microphone_fill
                    iconSpec.tintAttr = R.attr.e5
                    val tuxIconView: TuxIconView? = this.micIcon
                    if (tuxIconView != null) {
                        tuxIconView.setTuxIcon(iconSpec)
                    }
                }
            } else {
                if (this.micGroup != null) {
                    this.micGroup!!.isClickable = false
                }
                val context2: Context? = getSceneContext()
                if (context2 != null) {
                    val tuxTextView3: TuxTextView? = this.micTitle
                    if (tuxTextView3 != null) {
                        tuxTextView3.setTextColor(context2.resources.getColor(R.color.be))
                    }
                    val tuxTextView4: TuxTextView? = this.micTitle
                    if (tuxTextView4 != null) {
                        tuxTextView4.setTuxFont(31)
                    }
                    val iconSpec2: IconDrawableBuilder = IconDrawableBuilder()
                    iconSpec2.iconRes = R.raw.icon_tick_fill
                    iconSpec2.tintAttr = R.attr.zs
                    val tuxIconView2: TuxIconView? = this.micIcon
                    if (tuxIconView2 != null) {
                        tuxIconView2.setTuxIcon(iconSpec2)
                    }
                }
            }
            if(z3) {
                this.micContainer?.let { ViewUtils5.setVisibilityFrame(0, it) }
                return
            } else {
                this.micContainer?.let { ViewUtils5.setVisibilityFrame(8, it) }
                return
            }
        }
    }

    companion object {

         @JvmStatic
         fun updateBottomMargin(
             mthispermissiontips: PermissionGuideFragment
        ) {
            val intValue: Int
            val createSurfacePlanner: SurfaceAdaptPlanner? = AnalyticsHolder.createSurfacePlanner
            if(FeatureFlags105.isEnabled() &&
                createSurfacePlanner != null) {
                intValue = if(createSurfacePlanner.isFullHeightPlan()) {
                    val real: Int = DimensionUtils2.toPx(DpConverter2.toDp(37)) - SurfaceAdaptPlanner.getBottomTabHeight()
                    real
                } else {
                    0
                }
            } else {
                intValue = ((mthispermissiontips.getCallbacks() as SceneCallbacks).progressProvider.invoke() as Number).toInt() - ScreenMetrics5.getStatusBarHeight() - mthispermissiontips.bottomMarginOffset
            }
            val layoutParams: Any? = mthispermissiontips.bottomMarginGroup?.getLayoutParams()
            val layoutParams2: FrameLayout.LayoutParams? = if(layoutParams is FrameLayout.LayoutParams) layoutParams else null
            layoutParams2?.bottomMargin = intValue
            if (!FeatureGateMu.isEnabled() && FeatureFlags105.isEnabled() && createSurfacePlanner != null && createSurfacePlanner.isFullHeightPlan() && mthispermissiontips.getSceneContext() != null) {
                layoutParams2?.width = ScreenUtils.getScreenWidth(mthispermissiontips.requireSceneContext())
                val frameLayout: FrameLayout? = mthispermissiontips.bottomContainer
                val layoutParams3: Any? = frameLayout?.getLayoutParams()
                val marginLayoutParams2: ViewGroup.MarginLayoutParams? = if(layoutParams3 is ViewGroup.MarginLayoutParams) layoutParams3 else null
                if (marginLayoutParams2 != null && layoutParams2 != null) {
                    layoutParams2.leftMargin = -marginLayoutParams2.leftMargin
                }
            }
            val marginGroup: ViewGroup? = mthispermissiontips.bottomMarginGroup
            if (marginGroup != null) {
                ViewUtils5.applyLayoutParams(layoutParams2, marginGroup)
            }
            if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
                val viewGroup7: ViewGroup? = mthispermissiontips.bottomAltGroup
                val layoutParams4: Any? = viewGroup7?.getLayoutParams()
                val marginLayoutParams3: ViewGroup.MarginLayoutParams? = if(layoutParams4 is ConstraintLayoutParams) layoutParams4 as ViewGroup.MarginLayoutParams else null
                if (marginLayoutParams3 != null) {
                    marginLayoutParams3.bottomMargin = intValue + DimensionUtils2.toPx(DpConverter2.toDp(10))
                }
                val viewGroup8: ViewGroup? = mthispermissiontips.bottomAltGroup
                if (viewGroup8 != null) {
                    ViewUtils5.applyLayoutParams(marginLayoutParams3, viewGroup8)
                }
            }
            return
        }
    }
}
