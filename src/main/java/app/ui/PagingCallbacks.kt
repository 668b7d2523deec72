/*
 * Bundles the three callbacks for paging authorized apps (success, error, and loaded with a list
 * of AuthorizedStruct) and exposes them unchanged as CallbackHolder10 properties.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct

class PagingCallbacks(
    onSuccess: (SubscriberScope) -> Unit,
    onError: (SubscriberScope, Throwable) -> Unit,
    onLoaded: (SubscriberScope, List<AuthorizedStruct>) -> Unit,
) : CallbackHolder10<AuthorizedStruct, SubscriberScope> {

    override val onError: (SubscriberScope, Throwable) -> Unit = onError
    override val onLoaded: (SubscriberScope, List<AuthorizedStruct>) -> Unit = onLoaded
    override val onSuccess: (SubscriberScope) -> Unit = onSuccess
}
