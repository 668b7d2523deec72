/*
 * Finishes the local step of a batch delete. A true result deletes the conversations through the
 * DAO with the given flag and reports the ids as success. A false result reports error -3001.
 */
package app.ui;

import java.util.List;

public final class BatchDeleteCallback2 implements ResponseCallback4 {
    public final BatchDeleteConversationTask task;
    public final List conversationIds;
    public final Boolean deleteFlag;

    public BatchDeleteCallback2(BatchDeleteConversationTask task, List conversationIds, Boolean deleteFlag) {
        this.task = task;
        this.conversationIds = conversationIds;
        this.deleteFlag = deleteFlag;
    }

    @Override
    public final void onResult(Object result) {
        if ((Boolean) result) {
            task.domain.getDaoComponent().conversationDao.deleteConversations(conversationIds, deleteFlag);
            task.onSuccess(conversationIds);
        } else {
            task.onFailure(ErrorFactory.createError(task.session, -3001));
        }
    }
}
