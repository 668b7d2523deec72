package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS559S0100000_32
import ui.slot.UISlotComponent

class EffectPresenter3(
	sceneHost: SceneHost6,
	override val diContainer: DiContainer
) : UISlotComponent<PanelCallbackApi, PanelFragment, CaptionTemplateNavBarStates, ActionPair2>(sceneHost),
	DiContainerOwner,
	PanelCallbackApi {

	var onConfirm: Function0<Unit>? = null
	var onDismiss: Function0<Unit>? = null

	override val stateFactory: Function0<CaptionTemplateNavBarStates> =
		AFwS213S0000000_32.`get$arr$`(313)

	override val actionPairFactory: Function0<ActionPair2> =
		AwS559S0100000_32(this, 883)

	override fun setCanvasAdjustable(enabled: Boolean) {
		dispatchAction(AwS43S0010000_32(enabled, 32))
	}

	override fun setOnDismissListener(listener: Function0<Unit>) {
		onDismiss = listener
	}

	override fun setOnConfirmListener(listener: Function0<Unit>) {
		onConfirm = listener
	}

	companion object {
		const val MAX_VISIBLE = 8
	}
}
