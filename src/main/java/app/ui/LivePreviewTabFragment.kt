/*
 * Shows a full-size, center-cropped image of the current user's avatar thumbnail over a
 * theme-colored background, and keeps the preview surface's resolution matched to the screen.
 * onCreateView builds the layout and starts the image load at screen size. On configuration
 * changes, the companion adaptResolution re-applies the surface resolution for the current ratio.
 * onDestroyView removes the fragment tagged "LivePreviewTabScene" from the matching fragment
 * manager. onResume either runs its init task at once or defers it to a coroutine, depending on
 * contentLoaded, which onActivityCreated sets to false.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResizePreviewOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastReuseSurfaceView
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.ss.android.ugc.tiktok.lite.R

class LivePreviewTabFragment(
    val host: SceneHost
) : SceneHost3(), RoomCallback3 {
   
    var presenter: LivePlayerController? = null
    var clickListener: ClickListenerHolder2? = null
    /**
     * Read in onResume to choose between running the init task directly and launching it in a
     * coroutine.
     */
    var contentLoaded = false
    /**
     * Holds the avatar image view built in onCreateView.
     */
    var avatarView: AvatarView6? = null
    var autoStartEnabled: Boolean = true
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentLoaded = false
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Passing no surface makes adaptResolution fetch it from the activity, if the activity
        // provides one.
        adaptResolution(sceneContext, null)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNUSED_VARIABLE")
        val params = SceneParamStore.params
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val frameLayout = FrameLayout(inflater.context)
        frameLayout.id = R.id.o5u
        // Turning off fitsSystemWindows keeps the layout from adding padding for system bar
        // insets.
        frameLayout.fitsSystemWindows = false
        
        // The background is set only when the theme attribute resolves to a color; otherwise the
        // layout keeps its default.
        val bgColor = ThemeAttrResolver2.resolveColor(R.attr.dr, inflater.context)
        if (bgColor != null) {
            frameLayout.setBackgroundColor(bgColor)
        }
        
        val avatarView = AvatarView6(inflater.context)
        // -1 by -1 is MATCH_PARENT in both directions, and gravity 17 is Gravity.CENTER, so the
        // avatar fills the frame.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        layoutParams.gravity = 17
        ViewUtils2.attachView(avatarView, layoutParams)
        avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
        
        val placeholderColor = ResourceUtils4.getColorAttr(R.attr.esf)
        // Until the bitmap arrives, the view shows a flat color taken from a theme attribute,
        // cropped the same way as the image.
        avatarView.setPlaceholderImage(ColorDrawable(placeholderColor))
        avatarView.setPlaceholderImageScaleType(HierarchyScaleType.CENTER_CROP)
        this.avatarView = avatarView
        
        frameLayout.addView(avatarView)
        
        val avatarThumb: ImageModel = UserService.getInstance().user().currentUser().avatarThumb
        val screenWidth = ResourceUtils4.getScreenWidth()
        val screenHeight = ResourceUtils4.getScreenHeight()
        // Float division keeps the fraction: 1080 by 2400 gives 0.45, where integer division would
        // give 0.
        val ratio = screenWidth.toFloat() / screenHeight.toFloat()
        
        // The avatar is requested at full screen size with a transform built from that ratio, and
        // the load callback is given this fragment.
        GiftImageUtil.loadImage(
            avatarThumb,
            screenWidth,
            screenHeight,
            CircleTransform(ratio),
            BitmapLoadCallback20(this)
        )
        
        return frameLayout
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
       
        val creativeTool: IHostCreativeTool? = ActivityUtils4.creativeTool
        // Uses the host's fragment manager when the creative tool asks for it; otherwise it uses
        // the activity's support manager. The method returns early if there is no activity.
        val fragmentManager = if (creativeTool != null && creativeTool.useHostFragmentManager()) {
            ActivityComponents.getFragmentManager(this)
        } else {
            val activity = mActivity ?: return
            ActivityResolver2.findActivity(activity)?.supportFragmentManager ?: return
        }
        
        if (fragmentManager != null) {
            // The transaction runs only when a fragment with this tag is still attached.
            fragmentManager.findFragmentByTag("LivePreviewTabScene")?.let {
                val transaction = fragmentManager.beginTransaction()
                transaction.LJIIZILJ(it)
                transaction.LJIIL()
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        // The task has an empty body, so both paths below currently do no work beyond scheduling.
        val initTask = object : Function0<Unit> {
            override fun invoke() {
            }
        }
        
        if (contentLoaded) {
            initTask.invoke()
        } else {
            // The task is wrapped in LivePreviewResumeCoroutine and launched in lifecycleScope on
            // the main dispatcher, so it is cancelled when this fragment's lifecycle is destroyed.
            CoroutineLauncher4.launch(
                lifecycleScope,
                Dispatchers2.mainDispatcher,
                null,
                LivePreviewResumeCoroutine(this, initTask),
                2
            )
        }
    }
    
    override fun onStop() {
        super.onStop()
    }
    
    companion object {
        /** Re-applies the preview surface resolution for the current screen or go-live ratio. */
        @JvmStatic
        fun adaptResolution(context: Context?, surfaceView: SurfaceView?) {
            // Each missing piece ends the call quietly: no context, no activity, or no surface
            // view from the argument or the activity.
            if (context == null) return
            val activity = ActivityResolver2.findActivity(context) ?: return
            
            val view = if (surfaceView != null) {
                surfaceView
            } else {
                if (activity is SurfaceProvider) {
                    activity.getSurfaceView() ?: return
                } else {
                    return
                }
            }
            
            // The resolution is changed only when at least one of the two broadcast settings is
            // on.
            if (!LiveBroadcastReuseSurfaceView.getEnableIndependentPage() && !LiveBroadcastResizePreviewOpt.enable()) {
                return
            }
            
            // With mode 2 enabled, the effect store's current ratio is used; otherwise the ratio
            // is computed from the screen's width and height.
            val ratio = if (EffectSurfaceStore.INSTANCE.isEnabled(2)) {
                EffectSurfaceStore.INSTANCE.currentRatio()
            } else {
                val width = ScreenUtils9.screenWidth(context)
                val height = ScreenUtils9.screenHeight(context)
                LayoutHelper.computeAspectRatio(width, height)
            }
            
            Logger20.i("LivePreviewTabScene", "adapt ttlh resolution, new: $ratio, last go live ratio: ${DarkDetectFlag.C2.get()}")
            
            val cache = AiBeautyCache.current()
            // If there is no cache, AI beauty counts as off when the resolution is applied.
            val aiBeautyEnabled = cache?.enabled ?: false
            LayoutHelper.applyResolution(context, view, null, null, aiBeautyEnabled, ratio)
        }
    }
}
