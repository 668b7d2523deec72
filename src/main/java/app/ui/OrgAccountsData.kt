/*
 * Immutable state holding the org info and account list, with a shortened toString labelled Data.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.create.OrgAccount
import com.ss.android.ugc.aweme.account.org.create.OrgInfo

data class OrgAccountsData(
    val orgInfo: OrgInfo,
    val accounts: List<OrgAccount>
) : BaseEffectSource() {
    override fun toString(): String = "Data(orgInfo=$orgInfo, accounts=$accounts)"
}
