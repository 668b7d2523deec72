/*
 * Fills a DialogBuilder6 from a CheckResultInfo: button 0 confirms authorization for this index,
 * and button 1, when enabled, sends the user to switch accounts.
 */
package app.ui

import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment
import com.ss.android.ugc.aweme.openauthorize.entity.CheckResultInfo
import com.ss.android.ugc.tiktok.lite.R

class CheckResultSheetAction(
    val fragment: BaseI18nAuthorizedFragment,
    val showSwitchAccount: Boolean?,
    val index: Int,
    val checkResultInfo: CheckResultInfo,
    val switchAccountUrl: String?,
) : Function1<DialogBuilder6, Unit> {
    override fun invoke(configure: DialogBuilder6) {
        configure.addButton(
            0,
            fragment.getString(
                R.string.kmw,
            ),
        ) {
            fragment.confirmAuthorization(
                index,
                checkResultInfo.isNeedForm ?: false,
            )
        }
        // The flag is nullable, and null counts as off, so the switch button is added only for an
        // explicit true.
        if (showSwitchAccount == true) {
            configure.addButton(
                1,
                fragment.getString(
                    R.string.kmx,
                ),
            ) {
                // switchAccountUrl may be null and is passed through unchanged.
                fragment.jumpToSwitchAccount(switchAccountUrl)
            }
        }
    }
}
