/*
 * Holds what the FAQ compose screen reads: history, FAQ items, optional bottom-button config, two
 * status codes and two already-shown flags.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonResponse
import com.ss.android.ugc.trill.feedback.api.FaqGeneralItem

data class CSPComposeState(
    val historyRes: HistoryRes,
    var itemList: List<FaqGeneralItem>,
    val buttonConfig: FaqBottomButtonResponse?,
    val buttonStatus: Int,
    val faqListStatus: Int,
    val buttonHasShown: Boolean,
    val safetyCenterHasShown: Boolean
) : ViewState
