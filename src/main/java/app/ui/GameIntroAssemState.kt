/*
 * Holds the intro card's model and the translated-text flag, both null by default.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.common.model.GameInfoCardModel

data class GameIntroAssemState(
    val cardData: GameInfoCardModel? = null,
    val showTranslatedIntroText: Boolean? = null
) : ViewState
