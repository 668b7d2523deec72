package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS19S0100001_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS583S0100000_21

class EffectSearchPanelScene :
    BaseFragment2<app.ui.EffectSearchPanelState, app.ui.EffectSearchPanelConfig>() {

    var sheetController: EffectSearchPresenter2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val rootView = ViewUtils5.inflate(
            inflater,
            R.layout.`bzn`,
            container,
            false
        ) as ViewGroup

        val layoutParams = rootView.layoutParams

        layoutParams.height = getStateHolder().state.rootPanelHeight

        ViewUtils5.applyLayoutParams(rootView, layoutParams)

        val drawable = GradientDrawableBuilder()
            .apply {
                colorAttr = R.attr.bm

                topLeftRadius =
                    DpConverter2.toPx(12)

                topRightRadius =
                    DpConverter2.toPx(12)
            }.build(requireSceneContext())

        rootView.setBackground(drawable)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AlsVmConfigurator.register(
            this,
            AFwS252S0000000_21.`get$arr$`(31)
        )

        ObjectContainerBuilderKt.configureScene(
            this,
            "EffectSearchPanelScene",
            false,
            AFwS252S0000000_21.`get$arr$`(32),
            2
        )

        bindLifecycle(
            this,
            "EffectSearchPanelScene",
            AwS583S0100000_21(this, 7)
        )

        val stateHolder = getStateHolder()
        bindLiveState(
            stateHolder,
            PanelVisibleProperty,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 51)
        )

        val controller=sheetController

        if(controller!=null){
            controller.visible?.let {
                observeLive(it, AFwS217S0000000_1.`get$arr$`(36))
            }
        }

        var h=getStateHolder().state.rootPanelHeight.toFloat() - getStateHolder().state.resourcePanelHeight

        observeLive(panelConfig.flagsProvider().flagsState, AwS19S0100001_5(this, h, 0))

        sheetController?.setListener(EffectSearchCallbackAdapter(this))

        BaseFragment2.bindState(this, getStateHolder(), SelectEffectOnResultPanelProperty, AwS583S0100000_21(this, 10))
    }

    companion object {

        val panelPadding = TrackUtils.dpToPx(52)
    }
}
