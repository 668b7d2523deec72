/*
 * Each invocation runs the draft service's expired-draft cleanup once.
 */
package app.ui

/**
 * 草稿任务
 * 
 * 清理过期草稿
 */
class ClearExpiredDraftsTask {
    
    /**
     * 执行清理过期草稿操作
     */
    suspend operator fun invoke() {
        getService().draftServiceProvider
            .draftService.clearExpiredDrafts()
    }
}
