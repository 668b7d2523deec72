/*
 * Wraps AigcServiceImpl's shouldBlock as a one-argument function. invoke parses the message's
 * biz_extra, then uses the service's taskStates map, keyed by creationId, to decide. The first
 * message for a creation seeds an entry. If the task manager has a current task, it also forwards
 * the payload to AiLiveStatusUpdater.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.jvm.functions.Function1;

/**
 * Reference to the service's {@code shouldBlock}: a push is blocked when its payload can't be
 * parsed, on the first message of a creation (which also starts tracking it), and while that
 * creation is still processing.
 */
public final class EditorShouldBlockFunction
	extends FunctionReferenceBase
	implements Function1 {
	public EditorShouldBlockFunction(AigcServiceImpl service) {
		// Binds the service as receiver and records the referenced method's name and JVM signature
		// for the reference base.
		super(1, service, AigcServiceImpl.class, "shouldBlock", "shouldBlock(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)Z", 0);
	}

	@Override
	public Object invoke(Object obj) {
		AlveVexMessage message = (AlveVexMessage) obj;
		AigcServiceImpl service = (AigcServiceImpl) this.receiver;
		boolean blocked;
		AIGCPushMessage payload = EditorAigcMessageParser.parseBizExtra(message.getBizExtraJsonStr());
		if (payload == null) {
			// A missing, empty or malformed biz_extra makes the parser return null, so the push is
			// blocked without touching taskStates.
			return true;
		}
		String creationId = payload.creationId;
		if (service.taskStates.get(creationId) == null) {
			// Seeding the entry first sends the next push with this creationId to the status check
			// below.
			service.taskStates.put(creationId, new AigcDraftDetails(null, null, null, 31));
			ICreationAsyncTaskManager manager = AsyncTaskManagerProvider.getManager();
			if (manager != null && manager.getCurrentTask() != null) {
				AiLiveStatusUpdater.handlePushMessage(payload);
			}
			AlogUtils.log(EditorProAigcLogger.INSTANCE, "EditorProAIGCServiceImpl",
				StringBuilderPool.release(StringBuilderPool.acquire().append("push handler is blocked message type: ")
					.append(message.getType()).append(", biz_extra: ").append(message.getBizExtraJsonStr())));
			blocked = true;
		} else {
			AigcDraftDetails draft = service.taskStates.get(creationId);
			// A missing entry or unset status gives null, which is not PROCESSING. For example,
			// the first push is blocked, and later ones are blocked only while the stored status
			// is PROCESSING.
			blocked = (draft != null ? draft.status : null) == AigcTaskStatus.PROCESSING;
		}
		return blocked;
	}
}
