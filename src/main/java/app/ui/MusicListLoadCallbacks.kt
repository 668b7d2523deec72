/*
 * Exposes three load-phase handlers as typed functions through CallbackHolder: one taking the
 * scope on success, one also given the Throwable, one also given the loaded list.
 */
package app.ui

import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS461S0200000_34

@Suppress("UNCHECKED_CAST")
class MusicListLoadCallbacks(
    onSuccess: AwS393S0200000_34,
    onError: AwS461S0200000_34,
    onLoaded: AwS461S0200000_34,
) : CallbackHolder<Any, SubscriberScope> {

    private val onSuccess = onSuccess as (SubscriberScope) -> Unit
    private val onError = onError as (SubscriberScope, Throwable) -> Unit
    private val onLoaded = onLoaded as (SubscriberScope, List<Any>) -> Unit

    override fun getOnSuccess() = onSuccess

    override fun getOnError() = onError

    override fun getOnLoaded() = onLoaded
}
