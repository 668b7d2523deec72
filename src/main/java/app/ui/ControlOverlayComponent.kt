package app.ui

import Y.ClickActionListener
import Y.AnimatorEndAdapter
import Y.AObserverS126S0300000_1
import Y.ViewStateObserver
import Y.ControlStateObserver
import Y.HideRunnable
import Y.AnimatorUpdateListener2

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.lifecycle.MediatorLiveData

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pipfeed.components.single.ControlOverlayViewModel
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS311S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class ControlOverlayComponent : PipComponent(R.id.pxa), ControlActions {

    var closeButton: TuxIconView? = null
    var fullscreenButton: TuxIconView? = null
    var backButton: TuxIconView? = null
    var shareButton: TuxIconView? = null
    var reopenButton: TuxIconView? = null

    var topBarView: View? = null
    var bottomBarView: View? = null

    val controlOverlayVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this as PipComponent, 1497)),
        ReflectionFactoryHolder.createKClass(ControlOverlayViewModel::class.java)
    )

    val pipFeedWindowVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this as PipComponent, 1497)),
        ReflectionFactoryHolder.createKClass(PipFeedWindowVM::class.java)
    )

    fun animateControls(show: Boolean) {
        val currentVisibility = rootView?.getVisibility() == 0
        if (show && currentVisibility || !show && !currentVisibility) return

        val animator = if (show) {
            // show
            val floats = FloatArray(2) 
            floats[0] = 0.0f
            floats[1] = 1.0f
            ValueAnimator.ofFloat(*floats)
        } else {
            // hide
            val floats = FloatArray(2)
            floats[0] = 1.0f
            floats[1] = 0.0f
            ValueAnimator.ofFloat(*floats)
        }
        animator.setDuration(100)
        animator.setInterpolator(LinearInterpolator())
        
        val listener = AnimatorUpdateListener2(this, 0)
        animator.addUpdateListener(listener)
        
        val animListener = AnimatorEndAdapter(show, this, 0)
        animator.addListener(animListener)
        
        animator.start()
        
        if (show) {
            rootView?.let { ViewUtils5.setViewVisibility(0, it) }
        }
    }

    override fun scheduleAutoHide() {
        rootView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 2000L) }
    }
    
    override fun onWindowShown() {
        rootView?.let { animateControls(it.getVisibility() == View.INVISIBLE) }
    }

    override fun close() {
        val mgr = PipFeedController.instance
        mgr.closeWindowOnly("click_exit_app")
    }

    override fun reenterMainApp() {
        PipFeedController.instance.reenterMainApp()
    }

    override fun createView(context: Context): View {
        return ViewUtils5.inflate(R.layout.e0q, ViewUtils5.getSafeInflater(context), null)
    }

    override fun bindView(view: View) {
        getControlOverlayVm().owner = this

        closeButton = view.findViewById(R.id.jgu)
        fullscreenButton = view.findViewById(R.id.jgo)
        backButton = view.findViewById(R.id.jgz)
        reopenButton = view.findViewById(R.id.jfj)
        shareButton = view.findViewById(R.id.jf9)
        topBarView = view.findViewById(R.id.ua1)
        bottomBarView = view.findViewById(R.id.ua0)

        reopenButton?.let {
            ViewUtils5.setClickListener(it, ClickActionListener(this, 5))
        }
        shareButton?.let {
            ViewUtils5.setClickListener(it, ClickActionListener(this, 6))
        }

        getControlOverlayVm().topVisibility.observe(lifecycleOwner(), ControlStateObserver(this, 1))
        
        fullscreenButton?.let {
            val clickListener = AwS557S0100000_30(this, 11)
            ViewUtils5.attachTarget(null, it)
            it.setOnTouchListener(TouchListener(this, clickListener))
        }
        
        getControlOverlayVm().mainVisibility.observe(lifecycleOwner(), ControlStateObserver(this, 2))

        backButton?.let {
            val clickListener = AwS557S0100000_30(this, 12)
            ViewUtils5.attachTarget(null, it)
            it.setOnTouchListener(TouchListener(this, clickListener))
        }
        
        getControlOverlayVm().closeVisibility.observe(lifecycleOwner(), ControlStateObserver(this, 3))
        getControlOverlayVm().bottomVisibility.observe(lifecycleOwner(), ControlStateObserver(this, 4))

        closeButton?.let {
            val clickListener = AwS557S0100000_30(this, 13)
            ViewUtils5.attachTarget(null, it)
            it.setOnTouchListener(TouchListener(this, clickListener))
        }
        
        val winStateLive = (pipFeedWindowVmHolder.value as PipFeedWindowVM).windowState
        val posStateLive = (pipFeedWindowVmHolder.value as PipFeedWindowVM).positionState
        val callback = AFwS311S0000000_30.`get$arr$`(0)

        // Combines window mode and position into one source
        val rememberStateLiveData = MediatorLiveData<Any?>().apply {
            addSource(winStateLive, AObserverS126S0300000_1(this, callback, posStateLive, 1))
            addSource(posStateLive, AObserverS126S0300000_1(this, callback, winStateLive, 2))
        }

        val adhereStateLive = (pipFeedWindowVmHolder.value as PipFeedWindowVM).adhereState
        val adhereCallback = AFwS311S0000000_30.`get$arr$`(1)
        
        val adhereLiveData = MediatorLiveData<Any?>().apply {
            addSource(rememberStateLiveData, AObserverS126S0300000_1(this, adhereCallback, adhereStateLive, 1))
            addSource(adhereStateLive, AObserverS126S0300000_1(this, adhereCallback, rememberStateLiveData, 2))
        }

        adhereLiveData.observe(lifecycleOwner(), ViewStateObserver(view, this, 0))
    }

    fun getControlOverlayVm(): ControlOverlayViewModel = controlOverlayVmHolder.value as ControlOverlayViewModel

    fun applyLayout(group: ViewGroup?, currentState: AnimationState8, adhereToLeft: Boolean) {
        val state = currentState
        
        when (state.ordinal) {
            0 -> {
                shareButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(20)), DimensionUtils2.pixelSize(DpConverter2.dp(20)))
                    RtlUtils4.applyPadding(it, DimensionUtils2.pixelSize(DpConverter2.dp(10)), DimensionUtils2.pixelSize(DpConverter2.dp(10)), null, null, false, 28)
                }
                
                reopenButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(20)), DimensionUtils2.pixelSize(DpConverter2.dp(20)))
                    val dpVal = DimensionUtils2.pixelSize(DpConverter2.dp(10))
                    RtlUtils4.applyPadding(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(10)), dpVal, null, false, 25)
                }

                topBarView?.let {
                    ViewSizeUtils.setSize(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(40)))
                }

                if (group != null) {
                    RtlUtils4.applyPadding(group, null, null, null, DimensionUtils2.pixelSize(DpConverter2.dp(14)), false, 23)
                }

                backButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(44)), DimensionUtils2.pixelSize(DpConverter2.dp(44)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(24)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(24)))
                }

                closeButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(52)), DimensionUtils2.pixelSize(DpConverter2.dp(52)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(32)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(32)))
                    // No side padding while attached to the left edge
                    val p1 = if (adhereToLeft) 0 else DimensionUtils2.pixelSize(DpConverter2.dp(8))
                    val p2 = if (adhereToLeft) 0 else DimensionUtils2.pixelSize(DpConverter2.dp(8))
                    RtlUtils4.applyPadding(it, p1, null, p2, null, false, 26)
                }
                
                fullscreenButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(44)), DimensionUtils2.pixelSize(DpConverter2.dp(44)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(24)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(24)))
                }
                
                bottomBarView?.let {
                     ViewSizeUtils.setSize(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(66)))
                }
            }
            1 -> {
                shareButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(16)), DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    RtlUtils4.applyPadding(it, DimensionUtils2.pixelSize(DpConverter2.dp(8)), DimensionUtils2.pixelSize(DpConverter2.dp(8)), null, null, false, 28)
                }

                reopenButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(16)), DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    val dpVal = DimensionUtils2.pixelSize(DpConverter2.dp(8))
                    RtlUtils4.applyPadding(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(8)), dpVal, null, false, 25)
                }

                topBarView?.let {
                    ViewSizeUtils.setSize(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(32)))
                }

                if (group != null) {
                    RtlUtils4.applyPadding(group, null, null, null, DimensionUtils2.pixelSize(DpConverter2.dp(12)), false, 23)
                }

                backButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(32)), DimensionUtils2.pixelSize(DpConverter2.dp(32)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    RtlUtils4.applyPadding(it, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, false, 26)
                }

                closeButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(40)), DimensionUtils2.pixelSize(DpConverter2.dp(40)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    RtlUtils4.applyPadding(it, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, false, 26)
                }

                fullscreenButton?.let {
                    ViewSizeUtils.setSize(it, DimensionUtils2.pixelSize(DpConverter2.dp(32)), DimensionUtils2.pixelSize(DpConverter2.dp(32)))
                    it.setIconWidth(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    it.setIconHeight(DimensionUtils2.pixelSize(DpConverter2.dp(16)))
                    RtlUtils4.applyPadding(it, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, DimensionUtils2.pixelSize(DpConverter2.dp(0)), null, false, 26)
                }

                bottomBarView?.let {
                    ViewSizeUtils.setSize(it, null, DimensionUtils2.pixelSize(DpConverter2.dp(54)))
                }
            }
            else -> throw NoBranchMatchedException()
        }

        rootView?.invalidate()
    }

    val hideRunnable = HideRunnable(this, 2)

    companion object {
        @JvmField
        val EXPANDED_SIZE = DimensionUtils2.pixelSize(DpConverter2.dp(156))
        @JvmField
        val COLLAPSED_SIZE = DimensionUtils2.pixelSize(DpConverter2.dp(140))

        @JvmStatic
        fun setControlVisibility(visibility: ControlState, view: TuxIconView?) {
            if (view == null) return
            when (visibility) {
                ControlState.VISIBLE -> {
                    ViewUtils5.setIconVisibility(view, 0)
                    ViewUtils5.setAlphaValue(view, 1.0f)
                    view.setClickable(true)
                }
                ControlState.DISABLED -> {
                    ViewUtils5.setIconVisibility(view, 0)
                    ViewUtils5.setAlphaValue(view, 0.5f)
                    view.setClickable(false)
                }
                ControlState.GONE -> {
                    ViewUtils5.setIconVisibility(view, 4)
                }
            }
        }
    }
}
