/*
 * Immutable view state for the change-phone page that starts out loading, with no error, settings
 * or consult decision, and changes through data-class copy().
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.component.phone.PhoneApi

data class ChangePhoneState(
    val loadingStatus: PageLoadingStatus = PageLoadingStatus.LOADING,
    val errorMsg: String? = null,
    val errorCode: String? = null,
    val isConsultRequest: Boolean = false,
    val settingsData: PhoneApi.PhoneChangeSettings? = null,
    val consultResult: WalletFlowDecision? = null
) : ViewState
