/*
 * Replaces the description text only for the potential-connection row, choosing between two
 * strings by the stored restriction for that key. When no restriction is stored, a default item is
 * used in its place. For every other key, or when the chosen resource id is 0, the incoming text
 * is returned unchanged.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

class DMPotentialTextResolver(
    val key: String
) : TextProvider3{
    override fun provideText(context: Context, text: CharSequence?): CharSequence? {
        TpscServiceProvider.restrictionService()
        val restriction = PrivacySettingsRepository.getRestriction(
            0,
            "dm_setting_potential_connection"
        )
            ?: PrivacySettingsRestrictionItem(2, 0, null, 0, -1, null)
        val currentType = restriction.tipsType

        if (key == "dm_setting_potential_connection") {
            val desId =
                (if (currentType == 4)
                    R.string.gbf
                else
                    R.string.gbg)
                    .takeIf { it != 0 }

            return desId?.let { context.resources.getString(it) } ?: text
        } else {
            return text
        }
    }


}
