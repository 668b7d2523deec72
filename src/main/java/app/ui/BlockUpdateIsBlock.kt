/*
 * Follows the subscription's user flow and sends each emission through a SwitchingFlowEmitter that
 * holds the shared user reference and the view model.
 */
package app.ui

import Y.SwitchingFlowEmitter

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

import java.util.concurrent.atomic.AtomicReference

internal suspend fun updateBlockIsBlock(
    userUpdateFlag: UserSubscription,
    userRef: AtomicReference<IMUser>,
    viewModel: BaseActionViewModel<*>
) {
    EventFlow2.collectFlow(userUpdateFlag.userFlow(), SwitchingFlowEmitter(userRef, viewModel, 12))
}
