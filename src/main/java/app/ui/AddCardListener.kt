package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel
import kotlin.jvm.internal.AFwS259S0000000_25

class AddCardListener(
    val viewModel: CCDCAddCardViewModel
) : AutofillCallback {

    override fun onStart() {
        viewModel.setStateImmediate(AFwS259S0000000_25.`get$arr$`(622))
        viewModel.submitBinding()
    }

    override fun onFinish() {
        viewModel.submitBinding()
    }

    override fun onError() {
        viewModel.submitBinding()
    }

    override fun onCancel() {
        viewModel.submitBinding()
    }
}
