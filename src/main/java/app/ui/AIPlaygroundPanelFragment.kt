package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import Y.ACListenerS143S0100000_25
import surface.AnalyticsHolder

class AIPlaygroundPanelFragment : BaseFragment<AIPlaygroundGenerateStates, AIPlaygroundGenerateActions>() {
    @JvmField
    val headerLayoutLazy = LazyFactory.create(AwS559S0100000_32(this, 789))
    @JvmField
    val contentLayoutLazy = LazyFactory.create(AwS559S0100000_32(this, 790))

    val headerLayout: LinearLayout
        get() = headerLayoutLazy.value as LinearLayout

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        // Bottom margin follows the adapted surface height, but never drops below 11dp.
        val surfaceAdaptedHeight = if (FeatureFlags105.isEnabled()) {
            AnalyticsHolder.surfaceAdaptPlanner?.getAdaptedHeight() ?: DimensionUtils2.toPx(DpConverter2.toDp(11))
        } else {
            DimensionUtils2.toPx(DpConverter2.toDp(11))
        }
        val layout = headerLayout
        val minBottomMargin = DimensionUtils2.toPx(DpConverter2.toDp(11))
        layout.updateMargins(bottom = surfaceAdaptedHeight.coerceAtLeast(minBottomMargin))
        ViewUtils5.setOnClickListener(headerLayout, ACListenerS143S0100000_25(this, 94))
        bindState(stateHolder, ButtonShrinkGenerateButtonProperty, AwS594S0100000_32(this, 532))
        observeState(stateHolder, ButtonSelectedGenerationTypeProperty, Lifecycle.State.STARTED, AFwS270S0000000_32.`get$arr$`(261))
        observeState(stateHolder, GenerateButtonClickableProperty, Lifecycle.State.STARTED, AwS594S0100000_32(this, 540))
        bindState(stateHolder, GenerateButtonEnabledProperty, AwS594S0100000_32(this, 544))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.k3, container, false) as ViewGroup
    }
}
