package app.ui

import kotlin.jvm.internal.AFwS270S0000000_32

class PanelStateListener8(val component: AigcPanelPresenter) : IndexListener2 {

    override fun onItemSelected(index: Int) {
        component.dispatch(AFwS270S0000000_32.`get$arr$`(161))
    }

    override fun onItemReselected(index: Int) {
        component.dispatch(AFwS270S0000000_32.`get$arr$`(160))
    }

    override fun onItemDeselected(index: Int) {
    }
}
