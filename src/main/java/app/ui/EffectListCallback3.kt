package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS221S0000000_3

class EffectListCallback3(
	val host: VoiceEffectPanel,
	val retry: Boolean,
	val enableResult: VEEnableResult,
	val extra: Effect
) : LambdaBase(4), FourArgCallback {

	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
		val effectList = p1 as List<Effect>?
		val isSuccess = p2 as Boolean
		val err = p3

		host.setEnabled(false)
		if (!host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
			return kotlin.Unit
		}

		host.dispatchAction(AFwS221S0000000_3.`get$arr$`(66))
		if (err != null) {
			if (retry) {
				host.dispatchAction(AFwS221S0000000_3.`get$arr$`(67))
			}
			host.dispatchAction(AFwS221S0000000_3.`get$arr$`(68))
		}

		val kept = ArrayList<Effect>()

		if (effectList != null) {
			val enableResult = enableResult
			for (eff in effectList) {
				if (EffectPaths.isValidEffect(eff)) {
					val allowed = host.canApplyEffect(eff, enableResult)
					if (allowed) {
						kept.add(eff)
					}
				}
			}
		}

		if (!kept.isEmpty()) {
			val ec = host.getEditorControl()
			ec?.setRetryEnabled(true)

			val ec2 = host.getEditorControl()
			ec2?.setAutoPlay(true)
		}

		host.getEffectList().clear()
		host.getEffectList().addAll(kept)

		host.getEffectViewModel().getAdapter().submitEffects(kept, enableResult, extra)

		host.refreshSlotState()
		host.getEffectViewModel().getAdapter().notifyChanged()

		if (err == null) {
			if (!retry) {
				val sc = host.getPanelContext14()
				sc?.reportElapsed()
			}
		}

		return kotlin.Unit
	}
}
