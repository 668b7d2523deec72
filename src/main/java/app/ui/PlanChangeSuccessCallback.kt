/*
 * Wraps a plan-change success event in SubscribedNotExpired and passes it to onUpdate with
 * PLAN_CHANGE_SUCCESS, but only if matchAll is set or secUid equals targetSecUid.
 */
package app.ui

class PlanChangeSuccessCallback(
    private val targetSecUid: String?,
    private val onUpdate: (SubscriptionState, Trigger) -> Unit,
    private val matchAll: Boolean,
) : Function1<PlanChangeSuccessData, Unit> {
    override fun invoke(p1: PlanChangeSuccessData) {
        if (matchAll || p1.secUid == targetSecUid) {
            onUpdate(
                SubscribedNotExpired(
                    planChangeSuccessData = p1,
                ),
                TriggerSuccess.PLAN_CHANGE_SUCCESS
            )
        }
    }
}
