/*
 * Timeout fallback for the link request; when subscribed, it sets the view model's status to
 * FailedState.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel

class EditLinkErrorListener<T>(private val viewModel: AddAnchorViewModel) : ErrorConsumer {
    override fun subscribe(observer: SingleResultObserver) {
        viewModel.setState {
            copy(linkCheckStatus = FailedState)
        }
    }
}
