/*
 * View state for the business chat action bar: parsed button data plus built card items.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness

data class BusinessChatActionBarState(
    val actionBarData: Pair<Int, List<ActionBarButtonConfBusiness>>? = null,
    val actionBarButtonItemList: List<ActionableCardItem>? = null
) : ViewState
