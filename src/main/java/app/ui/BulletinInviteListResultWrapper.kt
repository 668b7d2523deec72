/*
 * Pairs a BulletinInviteStatus with a BulletinInviteListResponse that may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinInviteListResponse

data class BulletinInviteListResultWrapper(val status: BulletinInviteStatus,
                                           val data:BulletinInviteListResponse?)
