/*
 * Holds the refresh-phase handlers in the same shape, cast to typed functions. The success handler
 * gets the scope, the error handler also the Throwable, and the loaded handler the item list.
 */
package app.ui

import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AFwS316S0000000_34
import kotlin.jvm.internal.AwS461S0200000_34

@Suppress("UNCHECKED_CAST")
class MusicListRefreshCallbacks(
    onSuccess: AFwS274S0000000_34,
    onError: AFwS316S0000000_34,
    onLoaded: AwS461S0200000_34,
) : CallbackHolder<Any, SubscriberScope> {

    private val onSuccess = onSuccess as (SubscriberScope) -> Unit
    private val onError = onError as (SubscriberScope, Throwable) -> Unit
    private val onLoaded = onLoaded as (SubscriberScope, List<Any>) -> Unit

    override fun getOnSuccess() = onSuccess

    override fun getOnError() = onError

    override fun getOnLoaded() = onLoaded
}
