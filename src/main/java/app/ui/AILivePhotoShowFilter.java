/*
 * Decides whether an AI live photo push is held back, using the status map that
 * AILivePhotoPushManager fills from draft updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Function reference bound to the manager's shouldBlockShow. It is wired into
 * FunctionAlveVexHandler as the isBlocked filter.
 */
public final class AILivePhotoShowFilter extends FunctionReferenceBase implements Function1 {
    public AILivePhotoShowFilter(AILivePhotoPushManager manager) {
        super(1, manager, AILivePhotoPushManager.class, "shouldBlockShow", "shouldBlockShow(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)Z", 0);
    }

    /**
     * Starts from blocked = true and clears it only in one case. A null message, an unparseable
     * one, a missing task id, an unknown task, a FAILED status or a null draft all keep the push
     * blocked. For example, once updateDraftStatus has recorded task 7 as successful with a found
     * draft, a push for task 7 returns false.
     */
    @Override
    public final Object invoke(Object obj) {
        AlveVexMessage message = (AlveVexMessage) obj;
        AILivePhotoPushManager manager = (AILivePhotoPushManager) this.receiver;
        AiAliveLogger logger = AiAliveLogger.INSTANCE;
        ToolsLog.debug(logger, "AILivePhotoAlveVex", "shouldBlockShow call");
        AILivePushMessage pushMessage = AILivePhotoPushManager.parseMessage(message);
        boolean blocked = true;
        if (pushMessage != null) {
            String taskId = pushMessage.taskId;
            if (taskId != null) {
                DraftCoordinator coordinator = (DraftCoordinator) ((LinkedHashMap) manager.statusMap).get(taskId);
                // Only a completed task that already has its draft stops blocking the push.
                if ((coordinator != null ? coordinator.status : null) == AigcTaskStatus.COMPLETE && coordinator.draft != null) {
                    blocked = false;
                }
                // The result is logged only when a task id was present; earlier exits return true
                // without this log.
                ToolsLog.debug(logger, "AILivePhotoAlveVex", StringBuilderPool.release(StringBuilderPool.acquire().append("shouldBlockShow=").append(blocked)));
            }
        }
        return blocked;
    }
}
