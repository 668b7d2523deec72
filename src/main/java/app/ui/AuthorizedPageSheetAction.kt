/*
 * An instance can be handed to any caller that takes a DialogBuilder6 configurator; invoke adds
 * buttons by id using only the values given to the constructor.
 */
package app.ui

import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment
import com.ss.android.ugc.aweme.openauthorize.entity.AuthorizedCheckResult
import com.ss.android.ugc.aweme.openauthorize.entity.AuthorizedPage
import com.ss.android.ugc.tiktok.lite.R

class AuthorizedPageSheetAction(
    val fragment: BaseI18nAuthorizedFragment,
    val showSwitchAccount: Boolean,
    val page: AuthorizedPage,
    val index: Int,
    val checkResult: AuthorizedCheckResult,
) : Function1<DialogBuilder6, Unit> {
    override fun invoke(configure: DialogBuilder6) {
        configure.addButton(
            0,
            fragment.getString(
                R.string.kmw,
            ),
        ) {
            // Confirming passes this page's index and the check result's isNeedForm flag on to the
            // fragment's confirm dialog.
            fragment.showConfirmAuthDialog(
                index,
                checkResult.isNeedForm,
            )
        }
        if (showSwitchAccount) {
            // Button 1 appears only when the flag is set and the page detail exists and has text
            // under key_switch_account_button; otherwise the sheet has one button.
            page.pageDetail?.textValueByKey(
                "key_switch_account_button",
            )?.let { text ->
                configure.addButton(1, text) {
                }
            }
        }
    }
}
