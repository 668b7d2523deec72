/*
 * Turns the draft's magic combine models into effect points for fileType 16. Each kept model gives
 * an EffectPointModel with the same key, name and resDir.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectPointModel

class MagicEffectPointRestoreAdapter(
    override val params: DraftRestoreParams2,
) : ChromaKeyEffectProvider(params) {

    override val fileType = 16

    override suspend fun isNothingToRestore(): Boolean {
        return params.tempDraft.baseModel.magicCombineEffectModel.magicCombineEffectModelList.isEmpty()
    }

    override fun loadEffectPoints(): List<EffectPointModel> {
        return params.tempDraft.baseModel.magicCombineEffectModel.magicCombineEffectModelList
            .filter { it.key != 0L.toString() }.map {
                EffectPointModel().apply {
                    key = it.key
                    name = it.name
                    resDir = it.resDir
                }
            }
    }

    override fun getPriority() = 0x578
}
