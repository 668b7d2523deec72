/*
 * Holds a card's starting data: page id, card JSON text defaulting to an empty object, and its
 * MixCardModel.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel

data class MixCardInitialData(
    val pageId: String = "",
    var cardDataJson: String = "{}",
    val cardDslModel: MixCardModel = MixCardModel()
) : MarkerInterfaceA
