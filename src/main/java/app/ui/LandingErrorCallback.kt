package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM
import kotlin.jvm.internal.AFwS232S0000000_10

class LandingErrorCallback(
    private val viewModel: BusinessChatLandingMsgVM
) : ResultCallback25 {

    override fun onResult(message: ChatMessage2, status: Int, text: String?) {
        if (status != 1) return
        viewModel.setState(AFwS232S0000000_10.`get$arr$`(88))
    }
}
