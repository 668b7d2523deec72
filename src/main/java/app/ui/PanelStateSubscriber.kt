/*
 * Suspends collecting the panel state flow from the assem's lazily held view model, passing each
 * emission to an action bar collector built with 137.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

public suspend fun ActionBarCommonDisplayManagerAssem.subscribeToPanelState() {
    (this.panelStateLazy.value as PanelStateViewModel).panelStateFlow.collect(
        ActionBarFlowCollector(this, 137)
    )
}
