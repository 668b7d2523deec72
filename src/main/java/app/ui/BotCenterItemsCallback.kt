/*
 * When a chip at some index becomes selected, this fetches that index's bot group from the view
 * model's repository operator and stores it in the state's bots. Deselection changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterItemsAssem
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel

class BotCenterItemsCallback(val itemsAssem: TakoBotCenterItemsAssem) :
    OnStateChangeListener {
    override fun onStateChanged(index: Int, selected: Boolean, event: ChipSelectionEvent) {
        if (selected) {
            val viewModel: TakoBotCenterViewModel = itemsAssem.viewModelHolder.value
            viewModel.setState {
                // The cast requires the operator to be a TakoBotRepository; any other operator
                // type throws ClassCastException here.
                copy(bots = (viewModel.operatorStore.getOperator() as TakoBotRepository).getBotGroup(index))
            }
        }
    }
}
