/*
 * Wraps a card and exposes its raw value and component schema as non-null strings, which are empty
 * when missing.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceLynxCard

data class CommerceLynxCardAdapter(
    val commerceLynxCard: CommerceLynxCard
){
    val rawValue: String
        get() = commerceLynxCard.rawValue.orEmpty()

    val lynxSchema: String
        get() = commerceLynxCard.componentData?.lynxSchema.orEmpty()
}
