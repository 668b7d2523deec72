package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class EffectSearchFragment :
    BaseFragment2<app.ui.UploadConfig3, app.ui.EditEffectSearchActions>() {

    var viewBinding: app.ui.SearchLayoutHolder2? = null

    var backPressHandler: AwS548S0100000_21? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root =
            ViewUtils5.inflate(inflater, R.layout.`esu`, container, false)
        // Id of the first view that could not be found
        var missingId = R.id.`j_k`
        val adCardContainer = ViewBindingUtils.findChildViewById(R.id.`j_k`, root) as FrameLayout?
        if (adCardContainer != null) {
            val touchLayout = root as app.ui.TouchDispatchLayout
            missingId = R.id.`uxr`
            val searchResultContainer = ViewBindingUtils.findChildViewById(R.id.`uxr`, root) as FrameLayout?
            if (searchResultContainer != null) {
                missingId = R.id.`xuf`
                val effectPanelContainer = ViewBindingUtils.findChildViewById(R.id.`xuf`, root) as FrameLayout?
                if (effectPanelContainer != null) {
                    viewBinding = app.ui.SearchLayoutHolder2(
                        touchLayout,
                        adCardContainer,
                        touchLayout,
                        searchResultContainer,
                        effectPanelContainer
                    )
                    return touchLayout
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding?.touchLayout?.onTouchEventDispatch = AwS583S0100000_21(this, 55)

        val stateHolder = getStateHolder()
        bindLiveState(
            stateHolder,
            PageStateProperty7,
            Lifecycle.State.STARTED,
            AwS583S0100000_21(this, 36)
        )

        BaseFragment2.bindState(this, getStateHolder(), ControlKeyboardAndFocusProperty, AwS583S0100000_21(this, 45))

        BaseFragment2.bindState(this, getStateHolder(), CancelDismissKeyboardProperty, AwS583S0100000_21(this, 54))

        AlsVmConfigurator.register(
            this,
            AFwS252S0000000_21.`get$arr$`(52)
        )

        ObjectContainerBuilderKt.configureScene(
            this,
            null,
            false,
            AFwS252S0000000_21.`get$arr$`(53),
            3
        )

        bindLifecycle(
            this,
            null,
            AwS583S0100000_21(this, 35)
        )
    }
}
