/*
 * On a status-1 result, pushes a state built from the stored chat intros into the view model; any
 * other status leaves the state unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM
import com.ss.android.ugc.aweme.im.b2c.landing.ChatIntro
import kotlin.jvm.internal.AwS572S0100000_10

class LandingIntroCallback(
    private val viewModel: BusinessChatLandingMsgVM,
    private val intros: List<ChatIntro>
) : ResultCallback25 {

    override fun onResult(message: ChatMessage2, status: Int, text: String?) {
        if (status != 1) return
        viewModel.setState(AwS572S0100000_10(intros, 447))
    }
}
