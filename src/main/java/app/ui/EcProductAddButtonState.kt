/*
 * View state for the add button: the affiliate info response and a button show event, each wrapped
 * in OneShot and null until set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.GetFypAffiliateInfoResponse

public data class EcProductAddButtonState(
    val responseData: OneShot<GetFypAffiliateInfoResponse>? = null,
    val buttonShowEvent: OneShot<ButtonShowEvent>? = null,
) : ViewState
