/*
 * Handles panel flow values for one of two behaviours chosen by kind. Kind 0 holds each boolean
 * back by the configured sticker-panel preload delay before passing it to the downstream collector
 * in owner. Kind 1 turns a panel state into a marker plus its height and hands both to a
 * two-argument function in owner. Failures inside kind 1's mapping and callback are logged rather
 * than rethrown, and other kinds are ignored.
 */
package Y

import X.BackPressEvent
import X.DebugSettings2
import X.DelayHelper
import X.FlagMarkerA
import X.FlagMarkerB
import X.Logger20
import X.NoOpMarker3
import X.PanelPolicySource
import X.PanelState2
import X.StringBuilderUtils
import com.ss.android.ugc.aweme.im.common.experiment.IMStickerPanelLazyAssembleConfig
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind];
 * [owner] is the object the selected behaviour works on.
 */
class PanelPreloadCollector(
    var owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val input = value as Boolean
                // The delay is read from the config holder on every emission, and the collector
                // suspends here, so later values wait behind this one.
                DelayHelper.delay(
                    (IMStickerPanelLazyAssembleConfig.configHolder.value as IMStickerPanelLazyAssembleConfig.Config)
                        .preloadDelay,
                )
                (owner as FlowCollector<Any?>).emit(input)
            }

            1 -> {
                val panelState = value as PanelState2
                try {
                    // Each panel type maps to one marker: a policy source gives FlagMarkerB, a
                    // back-press event NoOpMarker3, and debug settings FlagMarkerA.
                    val source = when (panelState.panelType) {
                        is PanelPolicySource -> FlagMarkerB
                        BackPressEvent -> NoOpMarker3
                        DebugSettings2 -> FlagMarkerA
                    }
                    (owner as Function2<Any?, Any?, Any?>)
                        .invoke(source, panelState.panelHeight)
                } catch (e: Exception) {
                    // Any exception from the mapping, the owner cast or the callback is logged
                    // under a fixed tag, and the emission then completes normally.
                    Logger20.error(
                        "LiveHostInputService",
                        StringBuilderUtils.finish(
                            StringBuilderUtils.newBuilder()
                                .append("collectPanelState.emit ")
                                .append(e)
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
