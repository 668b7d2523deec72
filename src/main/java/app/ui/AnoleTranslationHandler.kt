/*
 * Forwards ad translation data to an Anole component translation ability that is added lazily to
 * the host assembly. Both bind methods pass data on only when it is in Anole form and enabled;
 * anything else is dropped silently.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.translation.ability.IAnoleComponentTranslationAbility
import com.ss.android.ugc.aweme.api.component.translation.CommerceTranslationAssem
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData

internal class AnoleTranslationHandler(
    assem: CommerceTranslationAssem
) : TranslationHandler {

    override val assembly: AssemHost = assem

    private val translationAbility by lazy {
        assembly.addAbility(IAnoleComponentTranslationAbility::class.java)
    }

    override fun bindTranslationData(data: IAdTranslationData) {
        // The conversion may yield null, which skips the bind just like a disabled result.
        AnoleTranslationDataUtils.toAnoleTranslationData(data)?.takeIf { it.enabled }?.let {
            translationAbility?.bindTranslationData(it)
        }
    }

    /**
     * Accepts Anole translatable data directly or unwrapped from a TranslatableDataWrapper; other
     * types are ignored.
     */
    override fun bindTranslatableData(data: IAdTranslatableData) {
        (data as? AnoleTranslatableData ?: (data as? TranslatableDataWrapper)?.anoleTranslatableData)
            ?.takeIf { it.enabled }
            ?.let { translationAbility?.bindTranslatableData(it) }
    }
}
