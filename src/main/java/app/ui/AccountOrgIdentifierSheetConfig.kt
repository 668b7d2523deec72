/*
 * Holds org identifier business data, its entry source and an optional component id.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.org.OrgIdentifierBizData

data class AccountOrgIdentifierSheetConfig(val bizData: OrgIdentifierBizData, val enterFrom: String, val componentId: String?)
