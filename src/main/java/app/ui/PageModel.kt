/*
 * Immutable page settings with defaults: PageModel() gives "0" type strings, false flags and null
 * optional fields, and copy() changes one field.
 */
package app.ui

import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel

data class PageModel(
    val brandedContentType: String = "0",
    val brandOrganicType: String = "0",
    val campaignInfo: String? = null,
    val tcmParams: String? = null,
    val adsOnly: Boolean = false,
    val adsAuthorization: Boolean = false,
    val isAccountAdSettingsOpen: Boolean = false,
    val deliverableId: String? = null,
    val submitText: TCMPostPageSubmitTextModel? = null
)
