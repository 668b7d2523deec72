/*
 * Looks up the card ability in this item's ability scope and, if one is found, loads the card with
 * a callback that hands the bound item to onCardLoaded.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem

internal suspend fun TakoAnswerImageListItemAssem.onBind(data: AnswerImageListItem) {
    val ability =
        findAbility(abilityScope(this), TakoCardAbility::class.java, null)
    ability?.let {
        it.loadCard { onCardLoaded(data) }
    }
}
