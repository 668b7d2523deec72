/*
 * Suspends collecting the long-press state flow from the assem's long-press view model, passing
 * each emission to an action bar collector built with 136.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM

public suspend fun ActionBarCommonDisplayManagerAssem.subscribeToLongPressState() {
    (this.longPressVM.value as ChatLongPressVM).longPressState.collect(ActionBarFlowCollector(this, 136))
}
