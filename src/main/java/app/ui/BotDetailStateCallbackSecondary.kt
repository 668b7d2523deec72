/*
 * Turns a conversation call's result into BotDetailViewModel state. On error, it sets a state
 * built from enabled and 5, then reports the error if IIMErrorUtils is available. On success, it
 * sets a state built from the result and 284.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import kotlin.jvm.internal.AwS23S0010000_10
import kotlin.jvm.internal.AwS572S0100000_10

class BotDetailStateCallbackSecondary(private val viewModel: BotDetailViewModel, private val enabled: Boolean) : ResultCallback {
    override fun onError(err: ApiError) {
        viewModel.setState(AwS23S0010000_10(enabled, 5))
        // Report the error only when the IM error utilities are available.
        val utils: IIMErrorUtils? = ErrorUtilsProvider.get()
        if (utils != null) {
            // prepare runs before handleError, on the same reporter instance.
            ImErrorReporter.instance.prepare()
            utils.handleError(AppContext.getContext(), err)
        }
    }

    override fun onSuccess(result: Any?) {
        // A non-null result that is not a Conversation throws ClassCastException here. A null
        // result is passed on as null.
        viewModel.setState(AwS572S0100000_10(result as Conversation?, 284))
    }
}
