/*
 * Static helpers that forward each call to an AIGCTaskNetApiV2 instance, inserting
 * AIGCTaskNetConstants.COMMON_PARAM as the first argument. Each helper returns whatever the
 * interface method returns. Each passes the caller's continuation through, so the request runs as
 * a suspending call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetApiV2;
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody;
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDiscardBody;

import java.util.List;

public final class AIGCTaskNetApiKt {
    /**
     * Creates a task from createTaskBody, with the shared parameters added.
     */
    public static Object createAIGCTask(AIGCTaskNetApiV2 aIGCTaskNetApiV2, CreateTaskBody createTaskBody, CreateAIGCTaskContinuation createAIGCTaskContinuation){
        return aIGCTaskNetApiV2.createAIGCTask(AIGCTaskNetConstants.COMMON_PARAM, createTaskBody, createAIGCTaskContinuation);
    }

    /**
     * Same inputs as createAIGCTask, but routed to the interface's timeout variant.
     */
    public static Object createAIGCTaskWithTimeout(AIGCTaskNetApiV2 aIGCTaskNetApiV2, CreateTaskBody createTaskBody, CreateAIGCTaskLongTimeoutContinuation createAIGCTaskLongTimeoutContinuation){
        return aIGCTaskNetApiV2.createAIGCTaskWithTimeout(AIGCTaskNetConstants.COMMON_PARAM, createTaskBody, createAIGCTaskLongTimeoutContinuation);
    }

    /**
     * Quota query; the list and both strings are passed through unchanged.
     */
    public static Object getAIGCQuota(AIGCTaskNetApiV2 aIGCTaskNetApiV2, List list, String str, String str2, GetAIGCQuotaContinuation getAIGCQuotaContinuation){
        return aIGCTaskNetApiV2.getAIGCQuota(AIGCTaskNetConstants.COMMON_PARAM, list, str, str2, getAIGCQuotaContinuation);
    }

    /**
     * Lists tasks for the given list and flag; the six other query arguments are always null.
     */
    public static Object getTaskList(AIGCTaskNetApiV2 aIGCTaskNetApiV2, List list, Boolean bool, GetAIGCTaskDetailContinuation getAIGCTaskDetailContinuation){
        return aIGCTaskNetApiV2.getAIGCTaskList(AIGCTaskNetConstants.COMMON_PARAM, list, null, null, null, null, bool, null, null, getAIGCTaskDetailContinuation);
    }

    public static Object cancelTask(AIGCTaskNetApiV2 aIGCTaskNetApiV2, TaskDiscardBody taskDiscardBody, CancelAIGCTaskContinuation cancelAIGCTaskContinuation){
        return aIGCTaskNetApiV2.cancelAIGCTask(AIGCTaskNetConstants.COMMON_PARAM, taskDiscardBody, cancelAIGCTaskContinuation);
    }
}
