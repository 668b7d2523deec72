package app.ui

import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementFragment
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS103S0400000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class MatchManagementViewBinder(fragment: MatchManagementFragment) :
    MatchManagementPresenter(fragment) {

    private val playbookHelper = MatchPlaybookEntranceHelper()

    override fun onCreate() {
        MatchPlaybookEntranceHelper.setState(playbookHelper, 2)
        items.clear()
        playbookHelper.initialize(items)
        view?.refreshPanel()
    }

    override fun onTipAction() {
        val helper = playbookHelper
        val onShow = AwS540S0100000_13(this, 554)
        val callbacks = AFwS189S0000000_13.`get$arr$`(232)
        val currentItems = items
        MatchDisplayStateApi.requestDisplayState(
            LiveInteractServices.getMultiHostService().channelId,
            AwS103S0400000_13(callbacks, helper, currentItems, onShow, 8),
            AwS575S0100000_13(callbacks, 743),
            true
        )
    }

    override fun onDestroy() {
    }
}
