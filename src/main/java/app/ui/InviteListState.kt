/*
 * List state for bulletin invite notices, pairing the list with a load status that starts at
 * LOADING.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinAggregateNotice

data class InviteListState(
    override val listState: AssemListState<BulletinAggregateNotice> = AssemListState(),
    val loadState: BulletinInviteStatus = BulletinInviteStatus.LOADING,
) : ExtendedListContract<InviteListState, BulletinAggregateNotice>
