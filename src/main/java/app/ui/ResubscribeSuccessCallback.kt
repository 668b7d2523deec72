/*
 * Wraps a resubscribe success event in SubscribedNotExpired and passes it to onUpdate with
 * RESUBSCRIBE_SUCCESS, but only if matchAll is set or secAnchorUid equals targetSecUid.
 */
package app.ui

class ResubscribeSuccessCallback(
    private val targetSecUid: String?,
    private val onUpdate: (SubscriptionState, Trigger) -> Unit,
    private val matchAll: Boolean,
) : Function1<ResubscribeSuccessData, Unit> {
    override fun invoke(p1: ResubscribeSuccessData) {
        if (matchAll || p1.secAnchorUid == targetSecUid) {
            onUpdate(
                SubscribedNotExpired(
                    resubscribeSuccessData = p1,
                ),
                TriggerSuccess.RESUBSCRIBE_SUCCESS
            )
        }
    }
}
