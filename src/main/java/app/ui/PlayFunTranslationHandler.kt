/*
 * Passes play-fun translation data to a play-fun translation ability that is added lazily to the
 * host assembly. Each bind accepts the labeled type directly or pulls it out of its container:
 * firstText of a TranslationDataGroup, or playFunTranslatable of a TranslatableDataWrapper. Any
 * other input, or a null result, is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.translation.ability.IAdPlayFunTranslationAbility
import com.ss.android.ugc.aweme.api.component.translation.CommerceTranslationAssem
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData

class PlayFunTranslationHandler(assem: CommerceTranslationAssem) : TranslationHandler {
    override val assembly: AssemHost = assem

    /**
     * Lazy, so the ability is added to the assembly on first access.
     */
    val playFunAbility by lazy {
        assembly.addAbility(IAdPlayFunTranslationAbility::class.java)
    }

    override fun bindTranslationData(data: IAdTranslationData) {
        val playFunData = if (data is LabeledTranslation) {
            data
        } else {
            (data as? TranslationDataGroup)?.firstText
        }
        playFunData?.let { playFunAbility?.bindTranslationData(it) }
    }

    override fun bindTranslatableData(data: IAdTranslatableData) {
        val translatable = if (data is LabeledTranslatableData) {
            data
        } else {
            (data as? TranslatableDataWrapper)?.playFunTranslatable
        }

        translatable?.let { playFunAbility?.bindTranslatableData(it) }
    }
}
