/*
 * Runs the body of the follow-request cell's show-follow-button coroutine. After checking the
 * resumed result, it may log a relation-button event, then marks the cell's request as read. It
 * then collects push parameters from the hosting fragment's arguments and passes the follow
 * request to FollowRequestActions. invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit, so each call uses its own instance holding the same user and cell.
 * One begin/end trace pair under a single label wraps the body.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.v2.cell.FollowRequestCell
import com.ss.android.ugc.aweme.profile.model.User
import java.util.HashMap
import java.util.LinkedHashMap

class FollowRequestShowBtnContinuation(
    private val user: User,
    private val cell: FollowRequestCell,
    completion: CoroutineContinuation<*>?,
) : SuspendLambdaBase(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // The copy shares the same user and cell, so each started coroutine acts on the same cell.
        return FollowRequestShowBtnContinuation(user, cell, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as CoroutineContinuation<*>) as FollowRequestShowBtnContinuation).invokeSuspend(Unit)
    }
    
    /**
     * The body has no suspension point, so it runs to the end in one call and returns the result
     * of handleFollowRequest.
     */
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("FollowRequestCell@3cad.showFollowBtn\$1")

        // A failed result is rethrown here, before any event or follow action runs.
        ResultChecks.throwOnFailure(result)

        if (RelationButtonHelper.shouldShowRelationButton(user)) {
            // An unfollowed user gets the FOLLOW action; any other follow status is logged as
            // ENTER_CHAT.
            val actionType = if (user.followStatus == FollowStatus2.UNFOLLOW.ordinal) {
                ActionType13.FOLLOW
            } else {
                ActionType13.ENTER_CHAT
            }

            val eventBuilder = EventBuilder10(0)
            eventBuilder.setUser(user)
            eventBuilder.setEnterFrom("notification_page")
            eventBuilder.setEnterMethod("follow_request")
            eventBuilder.actionType = actionType
            eventBuilder.labelType = EnterFromConstants.RELATION_LABEL
            eventBuilder.send()
            eventBuilder.report()
        }

        val currentItem = cell.item
        val followRequestData = currentItem?.followRequestData
        // followRequestData is null when the cell has no item, and it is passed on as is.
        cell.markAsRead(followRequestData)

        val followService = FollowRequestActions
        val itemView = cell.itemView
        val context = itemView.context
        
        val requestUser = cell.user
        val requestEnterFrom = cell.enterFrom
        // Notification is requested only when the IM service reports it is disabled.
        val shouldNotify = IMServiceProvider.instance().isEnabled() == false

        // LinkedHashMap keeps the push keys in insertion order: is_from_push, push_type, push_id.
        val notificationParams: HashMap<String, String> = LinkedHashMap()
        val fragment = ViewTagHelper.findFragment(itemView)
        if (fragment != null) {
            val bundle = fragment.arguments
            if (bundle != null) {
                // Each bundle read swallows exceptions and OutOfMemoryError and yields null, so an
                // unreadable argument just skips or blanks that parameter.
                val isFromPush = try { bundle["is_from_push"] } catch (e: Exception) { null } catch (e: OutOfMemoryError) { null }
                // Push parameters are added only when the argument is exactly 1. With no fragment
                // or no arguments, the map stays empty.
                if (isFromPush == 1) {
                    notificationParams["is_from_push"] = "1"
                    val pushType = try { bundle["push_type"] } catch (e: Exception) { null } catch (e: OutOfMemoryError) { null }
                    // A missing push_type becomes the text "null" through toString, not an absent
                    // key.
                    notificationParams["push_type"] = pushType.toString()
                    val pushId = try { bundle["push_id"] } catch (e: Exception) { null } catch (e: OutOfMemoryError) { null }
                    notificationParams["push_id"] = pushId.toString()
                }
            }
        }

        // The remaining parameters keep their default values
        val result = followService.handleFollowRequest(
            context,
            requestUser,
            requestEnterFrom,
            shouldNotify = shouldNotify,
            notificationParams = notificationParams
        )

        TraceLogger.end("FollowRequestCell@3cad.showFollowBtn\$1")
        return result
    }
}
