/*
 * Reports a user's follow status to the group live analytics service once a user request succeeds.
 * The conversation id is read from the shared holder at that moment, so it may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.GroupInfo
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics

class GroupLiveFollowReporter(
    private val groupInfoHolder: ObjectRef<GroupInfo?>
) : BlockUserListener {
    override fun onSuccess(result: IMUser) {
        IIMGroupLiveAnalytics::class.java.pluggableSpi()?.reportFollowStatus(
            ServiceLocator.instance.getCurrentUserId(),
            result.followStatus,
            result.uid,
            groupInfoHolder.element?.conversationId
        )
    }

    /**
     * Failures and cancellations are ignored, so nothing is reported for them.
     */
    override fun onError(e: Throwable?) {

    }

    override fun onCancel() {

    }

}
