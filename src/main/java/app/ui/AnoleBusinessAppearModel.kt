/*
 * Pairs the component models to show with those to hide, so one value carries both sides of an
 * appearance change.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentBusinessAppearModel

data class AnoleBusinessAppearModel(
        val toShowModels: List<AnoleComponentBusinessAppearModel>,
        val toHideModels: List<AnoleComponentBusinessAppearModel>
) {
    override fun toString(): String =
            "AnoleBusinessComponentAppearModel(toShowModels=$toShowModels, toHideModels=$toHideModels)"
}
