package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam
import com.ss.android.ugc.aweme.shortvideo.edit.veAudioEffectParam
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS15S0001000_3

class EffectDownloadListener15(
	val host: VoiceEffectPanel,
	val itemId: Int,
	val session: EditorContext2,
	val applyToAll: Boolean,
	val nleModel: NLEModel,
	val effect: Effect,
	val effectId: String
) : VoiceChangeListener {

	override fun onStart(i: Int) {
		if (i == 1) {
			host.dispatchAction(AFwS221S0000000_3.`get$arr$`(70))
		}
	}

	override fun onError(i: Int, error: VoiceChangeError?) {
		if (i != 0) {
			if (i == 1) {
				host.dispatchAction(AFwS221S0000000_3.`get$arr$`(69))

				val activity = host.getActivity()
				if (activity != null) {
					val builder = CreativeToastBuilder()
					builder.messageRes(R.string.dm6)
					builder.isTuxToastLegacy(true)
					ToastHelper7.show(activity, 3066, builder)
				}
			}
			return
		}

		host.getEffectViewModel().getAdapter().setItemState(itemId, 3)

		val activity = host.getActivity()
		if (activity != null) {
			val builder = CreativeToastBuilder()
			builder.messageRes(R.string.dm5)
			builder.isTuxToastLegacy(true)
			ToastHelper7.show(activity, 3066, builder)
		}
	}

	override fun onStateChange(stage: Int, state: Int) {
		when (stage) {
			0 -> {
				host.getEffectViewModel().getAdapter().setItemState(itemId, 2)
			}

			1 -> {
				host.getEffectViewModel().getAdapter().setItemState(itemId, 1)
				host.dispatchAction(AwS15S0001000_3(state, 3))
			}
		}
	}

	override fun onComplete(i: Int, effects: List<EffectItem2>) {
		if (i != 0) {
			if (i == 1) {
				host.dispatchAction(AFwS221S0000000_3.`get$arr$`(71))

				for (item in effects) {
					if (item.getExtraPath() != null) {
						EffectRepository6.addItemToTrack(
							item,
							EditorUtils.getTrackType(session),
							OperationType6.EDITOR_PRO,
							true
						)
					} else {
						val trackType = EditorUtils.getTrackType(session)
						EffectRepository6.addItem(item, OperationType6.EDITOR_PRO)
					}
				}

				host.commitEffectChange(applyToAll)
			}
		} else {
			host.getEffectViewModel().getAdapter().setItemState(itemId, 1)
			for (item in effects) {
			}
		}

		host.getEffectViewModel().getAdapter().endUpdate(itemId)

		val player = session.getPlayer() ?: return

		if (applyToAll) {
			if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
				player.seekWithCallback(0L, IntCallbackDispatcher(player, 5))
			}

			val activity = host.getActivity()
			val builder = CreativeToastBuilder()
			builder.messageRes(R.string.i45)
			ToastHelper7.show(activity, 1057, builder)

			val editModel = host.getEditModel()
			if (editModel != null) {
				EffectEditor.resetEffects(editModel)
			}

			val targetModel = host.getEditModel()
			if (targetModel != null) {
				val param = AudioEffectParam()
				param.effectPath = effect.getUnzipPath()
				param.uploadId = effect.getEffectId()
				targetModel.veAudioEffectParam = param
			}

		} else {
			if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
				player.pause()
			}

			val targetModel = host.getEditModel()
			if (targetModel == null || targetModel.veAudioEffectParam == null) {
				val fallbackModel = host.getEditModel()
				fallbackModel?.veAudioEffectParam = AudioEffectParam()
			}

			val existingEffects = EffectRepository6.getEffectList(nleModel)
			val s = effectId

			val filtered = ArrayList<Any?>()
			for (obj in existingEffects) {
				if (obj == s) {
					filtered.add(obj)
				}
			}
			val alreadyAdded = !filtered.isEmpty()

			for (effect in host.getEffectList()) {
				if (effect.getEffectId() == s) {
					if (!alreadyAdded) {
						val em = host.getEditModel()
						if (em != null) {
							EffectEditor.addEffect(em, effect)
						}
					}
				}
			}
		}

		val editModel = host.getEditModel()
		if (editModel != null) {
			EffectEditor.syncEffect(
				host,
				editModel,
				effect
			)
		}
	}

	override fun onProgress(i: Int, progress: Int) {
	}

	override fun onCancel() {
	}
}
