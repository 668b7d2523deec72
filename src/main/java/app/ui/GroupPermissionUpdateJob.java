/*
 * Reads the check message from an API error response on a background coroutine and parses it as a
 * GroupCheckMsg. When its check type is one of four group-permission checks, each listed invalid
 * member is marked as disallowed in the contact service. A null response, null message, failed
 * parse or null member list ends the job with Unit and no change. The body has no suspension
 * points and runs between trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.live.GroupForLive$updateUserGroupPermissionFromError$1", f = "GroupForLive.kt", l = {}, m = "invokeSuspend")
public final class GroupPermissionUpdateJob extends SuspendLambdaBase implements Function2 {
    // The error response captured when the job is created; it may be null.
    public final /* synthetic */ ApiErrorResponse $groupForLive;

    public GroupPermissionUpdateJob(ApiErrorResponse apiErrorResponse, CoroutineContinuation<? super GroupPermissionUpdateJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$groupForLive = apiErrorResponse;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a fresh job for each run, carrying the same error response.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GroupPermissionUpdateJob(this.$groupForLive, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new job and runs its body directly with Unit as the result value.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupForLive@72ad.updateUserGroupPermissionFromError$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        ApiErrorResponse apiErrorResponse = this.$groupForLive;
        if (apiErrorResponse != null) {
            String checkMsg = apiErrorResponse.getCheckMsg();
            if (checkMsg != null) {
                Object result;
                // Parsing errors are caught and turned into a failure value instead of
                // propagating.
                try {
                    result = (GroupCheckMsg) JsonUtils.fromJson(GroupCheckMsg.class, checkMsg);
                    ResultBox.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    ResultBox.constructor_impl(result);
                }
                // A failed parse becomes null, which ends the job without changes.
                GroupCheckMsg groupCheckMsg = (GroupCheckMsg) (!ResultBox.isFailure_impl(result) ? result : null);
                if (groupCheckMsg != null) {
                    // Only the region, age, punish and AB check types lead to member updates; any
                    // other check type is ignored.
                    if (CollectionUtils.contains(ArrayHelper.asList(new Integer[]{PermissionCheckType.IM_USER_GROUP_PERMISSION_CHECK_REGION.getValue(), PermissionCheckType.IM_USER_GROUP_PERMISSION_CHECK_AGE.getValue(), PermissionCheckType.IM_USER_GROUP_PERMISSION_CHECK_PUNISH.getValue(), PermissionCheckType.IM_USER_GROUP_PERMISSION_CHECK_AB.getValue()}), groupCheckMsg.getCheckEnum())) {
                        List<Long> invalidMembers = groupCheckMsg.getInvalidMembers();
                        if (invalidMembers != null) {
                            for (Long l : invalidMembers) {
                                long longValue = l.longValue();
                                IMContactApi.Companion.getClass();
                                // Each member id is converted to a decimal string before being
                                // passed to the contact service.
                                IMServiceProvider.getInstance().getContactService().setFeatureStatus(String.valueOf(longValue), PermissionType.IM_FEATURE_STATUS_DISALLOWED);
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GroupForLive@72ad.updateUserGroupPermissionFromError$1");
        return unit;
    }
}
